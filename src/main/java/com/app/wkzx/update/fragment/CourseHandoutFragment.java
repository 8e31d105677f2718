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
import com.liulishuo.filedownloader.a;
import com.liulishuo.filedownloader.k_2;
import com.liulishuo.filedownloader.v;
import com.ycbjie.webviewlib.widget.FileReaderView;

import java.io.File;

public class CourseHandoutFragment extends BaseFragment
{
    private String filePath;
    @BindView(R.id.handout_proBar)
    ProgressBar progressBar;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.documentReaderView)
    FileReaderView mDocumentReaderView;

    private File getLocalFile() {
        String name = filePath.substring(filePath.lastIndexOf("/")+1);
        return new File(Environment.getExternalStoragePublicDirectory("exampleapp"), name);
    }

    public static CourseHandoutFragment newInstance(String filePath) {
        Bundle args = new Bundle();
        args.putString("FILE_PATH", filePath);
        CourseHandoutFragment fragment = new CourseHandoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void downloadFile(String file) {
        v.i().e();
        v.i().f(file).R(getLocalFile().getPath()).n(false).M(new k_2() {
            @Override
            protected void a(a task) {
                Log.i("_TAG", "blockComplete_" + task);
            }
            @Override
            protected void b(a task) {
                Log.i("_TAG", "completed_" + task.L());
                mDocumentReaderView.c(getLocalFile().getPath());
                progressBar.setVisibility(View.GONE);
            }
            @Override
            protected void c(a task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                Log.i("_TAG", "pending_" + soFarBytes);
            }
            @Override
            protected void d(a task, Throwable ex) {
                Log.i("_TAG", "error_" + ex.toString());
                progressBar.setVisibility(View.GONE);
            }
            @Override
            protected void f(a task, int soFarBytes, int totalBytes) {
                Log.i("_TAG", "paused_" + soFarBytes);
                progressBar.setVisibility(View.GONE);
            }
            @Override
            protected void g(a task, int soFarBytes, int totalBytes) {
                Log.i("_TAG", "pending_" + soFarBytes);
            }
            @Override
            protected void h(a task, int soFarBytes, int totalBytes) {
                Log.i("_TAG", "progress_" + soFarBytes);
            }
            @Override
            protected void i(a task, Throwable ex, int retryingTimes, int soFarBytes) {
                Log.i("_TAG", "retry_" + soFarBytes);
            }
            @Override
            protected void k(a task) {
                Log.i("_TAG", "warn_" + task);
                progressBar.setVisibility(View.GONE);
            }
        }).start();
    }
    public void showDocument() {
        if (StringUtils.isEmpty(filePath)) {
            ll_empty.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            return;
        } else {
            ll_empty.setVisibility(View.GONE);
        }
        if (getLocalFile().exists()) {
            mDocumentReaderView.c(getLocalFile().getPath());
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
            mDocumentReaderView.d();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
