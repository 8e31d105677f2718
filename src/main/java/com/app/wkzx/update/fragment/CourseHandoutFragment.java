/*
 * Shows one handout document in a reader view and downloads it first when no local copy exists.
 * The argument path serves as the download source, and its last segment names the local copy, so
 * getLocalFile decides both whether a download is needed and where the reader looks. initView
 * reads the path and calls showDocument, which shows the empty state, opens the local file, or
 * starts downloadFile. The download listener opens the file on completion and hides the progress
 * bar on completion, error, pause or warn.
 */
package com.app.wkzx.update.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.utils.StringUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ycbjie.webviewlib.widget.FileReaderView;

import java.io.File;

public class CourseHandoutFragment extends BaseFragment
{
    /**
     * Set from the arguments in initView. getLocalFile must not run before then, because it calls
     * substring on this field.
     */
    private String filePath;
    @BindView(R.id.handout_proBar)
    ProgressBar progressBar;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.documentReaderView)
    FileReaderView mDocumentReaderView;

    /**
     * The local name is the text after the last slash; for example, a path ending in
     * docs/notes.pdf maps to notes.pdf. With no slash, lastIndexOf returns -1, so the start index
     * is 0 and the whole string is used.
     */
    private File getLocalFile() {
        String name = filePath.substring(filePath.lastIndexOf("/")+1);
        return new File(Environment.getExternalStoragePublicDirectory("exampleapp"), name);
    }

    /**
     * Stores the path in the arguments bundle under FILE_PATH, the key that initView reads back.
     */
    public static CourseHandoutFragment newInstance(String filePath) {
        Bundle args = new Bundle();
        args.putString("FILE_PATH", filePath);
        CourseHandoutFragment fragment = new CourseHandoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void downloadFile(String file) {
        // Clears the downloader's stored task data before creating the task. The task writes to
        // getLocalFile's path, the same path showDocument checks, and setForceReDownload(false)
        // does not force a fresh fetch.
        FileDownloader.getImpl().clearAllTaskData();
        FileDownloader.getImpl().create(file).setPath(getLocalFile().getPath()).setForceReDownload(false).setListener(new FileDownloadListener() {
            @Override
            protected void blockComplete(BaseDownloadTask task) {
                Log.i("_TAG", "blockComplete_" + task);
            }
            @Override
            protected void completed(BaseDownloadTask task) {
                Log.i("_TAG", "completed_" + task.getPath());
                // Opens the file by recomputing the local path, which is the same path the task
                // was given.
                mDocumentReaderView.show(getLocalFile().getPath());
                progressBar.setVisibility(View.GONE);
            }
            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                Log.i("_TAG", "pending_" + soFarBytes);
            }
            @Override
            protected void error(BaseDownloadTask task, Throwable ex) {
                Log.i("_TAG", "error_" + ex.toString());
                // Error and pause only hide the progress bar; they neither show the empty view nor
                // start another download.
                progressBar.setVisibility(View.GONE);
            }
            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.i("_TAG", "paused_" + soFarBytes);
                progressBar.setVisibility(View.GONE);
            }
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.i("_TAG", "pending_" + soFarBytes);
            }
            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Log.i("_TAG", "progress_" + soFarBytes);
            }
            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                Log.i("_TAG", "retry_" + soFarBytes);
            }
            @Override
            protected void warn(BaseDownloadTask task) {
                Log.i("_TAG", "warn_" + task);
                // the same file is still downloading for the page this one replaced: look again once it may be done
                progressBar.postDelayed(CourseHandoutFragment.this::showDocument, 500);
                progressBar.setVisibility(View.GONE);
            }
        }).start();
    }
    /**
     * Can be called more than once, as the warn callback does after 500 ms. Each call checks the
     * local file again, so a file finished by another download is shown without starting a new
     * one.
     */
    public void showDocument() {
        if (StringUtils.isEmpty(filePath)) {
            ll_empty.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        } else {
            ll_empty.setVisibility(View.GONE);
        }
        // When the file already exists it is shown directly, and the progress bar is left as it
        // was.
        if (getLocalFile().exists()) {
            mDocumentReaderView.show(getLocalFile().getPath());
        } else {
            progressBar.setVisibility(View.VISIBLE);
            downloadFile(filePath);
        }
    }

    @Override
    protected void initView() {
        this.filePath = getArguments().getString("FILE_PATH");
        showDocument();
    }
    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_course_handout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDocumentReaderView != null) {
            mDocumentReaderView.stop();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
