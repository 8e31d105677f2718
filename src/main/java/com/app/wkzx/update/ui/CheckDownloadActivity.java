/*
 * Lets the user tick lessons of one course and queue their videos for offline download. initView
 * reads the course from the intent, marks each lesson's download state from the Polyv download
 * database, then builds a collapsible chapter list whose lesson rows toggle a checked flag. The
 * start button checks play status over the network when the course has a classroom id, asks for
 * storage permissions, and then downloadChecked starts a VideoInfoTask for each eligible lesson;
 * its callback inserts a PolyvDownloadInfo row and starts the downloader. The static
 * downloadHelper is shared with DownloadProgressListener, which writes the final byte counts when
 * a download succeeds.
 */
package com.app.wkzx.update.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.update.adapter.CheckDownloadAdapter;
import com.app.wkzx.update.entity.CourseEntity;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.utils.ToastUtils3;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.player.utils.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import json.serialization.helper.GsonHelper;

public class CheckDownloadActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_start_down)
    TextView tvStart;
    @BindView(R.id.cb_check_all_item)
    CheckBox checkBox;
    @BindView(R.id.rv_table)
    RecyclerView recyclerView;
    /**
     * Static so the static nested DownloadProgressListener can write to it; it is assigned in
     * loadDownloadStates and read by downloadVideo and onDownloadSuccess.
     */
    private static PolyvDownloadSQLiteHelper downloadHelper;

    /**
     * Read from the "COURSE_BEAN" extra in initView and may be null, so every loop over chapters
     * checks it and its chapter list first.
     */
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course;
    private CheckDownloadAdapter adapter;
    /**
     * Top-level adapter data: one entry per chapter, with the lessons carried inside each chapter
     * bean rather than as separate entries.
     */
    private List<MultiItemEntity> chapterItems;

    /**
     * Flags the first and last lesson of each chapter and sets item types (chapter 0, lesson 1),
     * then creates the adapter. For a chapter with 3 lessons, index 0 gets first and index 2 gets
     * end; a single lesson gets both. A chapter with a null or empty lesson list is still added
     * but skips setItemType(0).
     */
    private void buildChapterItems() {
        chapterItems = new ArrayList<>();
        CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean c = this.course;
        if (c != null && c.getChapter() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : this.course.getChapter()) {

                if (chapter.getList() != null && chapter.getList().size() > 0) {
                    for (int i = 0; i < chapter.getList().size(); i++) {
                        if (i == chapter.getList().size() - 1) {
                            chapter.getList().get(i).setEnd(true);
                        }

                        if (i == 0) {
                            chapter.getList().get(i).setFirst(true);
                        }
                        chapter.getList().get(i).setItemType(1);
                    }
                    chapter.setItemType(0);
                    chapter.setList(chapter.getList());
                }
                chapterItems.add(chapter);
            }
        }


        adapter = new CheckDownloadAdapter(chapterItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The cast assumes the clicked row holds a lesson bean; ll_item2 flips its checked flag
        // and refreshes only that row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean bean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_item2:
                        bean.setChecked(!bean.isChecked());
                        CheckDownloadActivity.this.adapter.notifyItemChanged(position);
                        break;

                }
            }
        });
        //默认折叠所有二级列表
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Casts each top-level entry to a chapter and collapses expanded ones without
            // animation, so the list opens with lessons hidden.
            if (((CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean) adapter.getData().get(i)).isExpanded()) {
                adapter.collapse(i, false);
            }
        }
    }

    /**
     * Assigns downloadHelper before the null-course check, so downloadVideo still has a helper
     * when the course is missing. All stored rows are read once and the same list is passed to
     * markDownloadState for every lesson.
     */
    private void loadDownloadStates() {
        downloadHelper = PolyvDownloadSQLiteHelper.getInstance(mContext);
        if (course == null || course.getChapter() == null) return;
        //通过vid查找视频是否下载
        LinkedList<PolyvDownloadInfo> downloadInfos = downloadHelper.getAll();
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : course.getChapter()) {
            if (chapter.getList() == null) continue;
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean item : chapter.getList()) {
                markDownloadState(downloadInfos, item);
            }
        }
    }

    /**
     * Sets state 2 when a stored row with the same vid is complete and 1 when it is partial; with
     * no matching row the state is left unchanged. For example, percent 512 and total 1024 give
     * 50, so the state is 1; a total of 0 gives progress 0, which also yields 1. If several rows
     * share the vid, the last one decides.
     */
    private void markDownloadState(List<PolyvDownloadInfo> downloadInfos, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean i) {
        if (downloadInfos != null) {
            for (int j = 0; j < downloadInfos.size(); j++) {
                PolyvDownloadInfo downloadInfo = downloadInfos.get(j);
                if (downloadInfo.getVid().equals(i.getVid())) {
                    long percent = downloadInfo.getPercent();
                    long total = downloadInfo.getTotal();
                    int progress = 0;
                    if (total != 0) {
                        progress = (int) (percent * 100 / total);
                    }

                    if (progress == 100) {
                        i.setDownloadState(2);
                    } else {
                        i.setDownloadState(1);
                    }
                }
            }
        }
    }

    /**
     * The extra key must match the one read in initView, and the course must be Serializable for
     * getSerializableExtra to return it.
     */
    public static void start3(Context context, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course) {
        Intent starter = new Intent(context, CheckDownloadActivity.class);
        starter.putExtra("COURSE_BEAN", course);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_check_down;
    }

    /**
     * Wired to these three view ids by CheckDownloadActivity_ViewBinding.
     */
    @OnClick({R.id.tv_cache, R.id.tv_start_down, R.id.img_Back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cache:
                startActivity(new Intent(this, DownloadActivity.class));
                break;
            case R.id.tv_start_down:
                checkPermissionAndDownload();
                break;
            case R.id.img_Back:
                finish();
                break;
        }
    }

    /**
     * With a classroom id, the permission request and download run only after the play-status call
     * succeeds; on error the server message is shown and nothing is queued. Without a classroom id
     * the status call is skipped.
     */
    public void checkPermissionAndDownload() {
        if (this.course != null && this.course.getClassroom_id() != null) {
            OkGo.<String>post("https://api.example/mv1/flow/check-play-status")
                    .tag(CheckDownloadActivity.class.getSimpleName())
                    .params("classroom_id", this.course.getClassroom_id())
                    .execute(new DataCallback(this) {
                        @Override
                        public void onDataSuccess(String data) {
                            CheckDownloadActivity.this.requestPermission(list -> CheckDownloadActivity.this.downloadChecked(), "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                        }

                        @Override
                        public void onDataError(String errMsg) {
                            ToastUtils2.show(errMsg);
                        }
                    });
        } else {
            requestPermission(list -> downloadChecked(), "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Only lessons that are checked, still in state 0 and have a vid are queued. Course name,
     * chapter name, combo id and classroom id are copied onto the lesson first because
     * downloadVideo stores the lesson as JSON in the download row. The final notify redraws the
     * rows that downloadVideo switched to state 1.
     */
    private void downloadChecked() {
        if (course == null || course.getChapter() == null) return;
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : course.getChapter()) {
            if (chapter.getList() == null) continue;
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean item : chapter.getList()) {
                if (item.getDownloadState() == 0 && item.isChecked() && item.getVid() != null) {
                    item.setCourse_name(course.getName());
                    item.setParent_name(chapter.getName());
                    item.setCombo_id(course.getCombo_id());
                    item.setClassroom_id(course.getClassroom_id());
                    downloadVideo(item);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    public void downloadVideo(CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean courseVideo) {
        // The metadata load runs off the main thread, and this callback runs on the UI thread
        // through onPostExecute.
        AsyncTask<String, Void, PolyvVideoVO> task = new VideoInfoTask(vo -> {
            if (vo == null) {
                ToastUtils.show("", 0);
                return;
            } else if (vo.getPlayerErrorCode() == null || vo.getPlayerErrorCode().equals("0")) {
                // The bitrate passed on is the length of the name array; for example, 3 names give
                // 3, and a null array leaves 0. The same value selects the file size, is stored in
                // the row and picks the downloader.
                String[] videoBitRateNameArray = PolyvBitRate.getBitRateNameArray(vo.getDfNum());
                int defaultBitrate = 0;
                if (videoBitRateNameArray != null) {
                    defaultBitrate = videoBitRateNameArray.length;
                }
                PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(courseVideo.getVid(), vo.getDuration(),
                        vo.getFileSizeMatchVideoType(defaultBitrate, 0), defaultBitrate,
                        courseVideo.getName());
                downloadInfo.setFileType(0);
                GsonHelper helper = new GsonHelper();
                // The row keeps the lesson as JSON so the download list can rebuild its course and
                // chapter labels later.
                String v = helper.toJson(courseVideo);
                downloadInfo.setClassesCourse(v);
                // isAdd keeps one row per video; the row is inserted before the downloader starts.
                // If the row already exists, or the helper is null, a throttled toast is posted
                // instead, which needs mContext to be an Activity.
                if (downloadHelper != null && !downloadHelper.isAdd(downloadInfo)) {
                    // 保存到下载列表
                    downloadHelper.insert(downloadInfo);
                    // The downloader is looked up with the same vid, bitrate and file type 0 that
                    // were stored in the row.
                    PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(courseVideo.getVid(), defaultBitrate, downloadInfo.getFileType());
                    polyvDownloader.setPolyvDownloadProressListener2(new DownloadProgressListener(mContext, downloadInfo));
                    //开始下载
                    polyvDownloader.start(mContext);
                } else {
                    ((Activity) mContext).runOnUiThread(new DownloadQueueToast(this));
                }
            } else {
                // Shows the Chinese tip, or the English one when the Chinese tip is empty.
                String playerErrorTipsZhCn = vo.getPlayerErrorTipsZhCn();
                String playerErrorTipsEn = vo.getPlayerErrorTipsEn();
                ToastUtils3.d(vo.getPlayerErrorCode() + "");
                ToastUtils3.d(playerErrorTipsZhCn + "");
                ToastUtils.show(TextUtils.isEmpty(playerErrorTipsZhCn) ? playerErrorTipsEn : playerErrorTipsZhCn, 1);
            }
        });
        // Set before the task runs so a second tap on start skips this lesson; the state stays 1
        // even if the metadata load then fails.
        courseVideo.setDownloadState(1);
        task.execute(courseVideo.getVid());
    }

    /**
     * Changes every lesson, whatever its download state; downloadChecked still filters out lessons
     * that are already queued.
     */
    public void setAllChecked(boolean isChecked) {
        if (this.course != null && this.course.getChapter() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : this.course.getChapter()) {
                if (chapter.getList() == null) continue;
                for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean item : chapter.getList()) {
                    item.setChecked(isChecked);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Order matters: states are loaded before buildChapterItems hands the beans to the
        // adapter, and the checkbox listener is attached last because setAllChecked calls the
        // adapter.
        course = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) getIntent().getSerializableExtra("COURSE_BEAN");
        if (course != null) {
            title.setText(course.getName());
        }
        loadDownloadStates();
        buildChapterItems();
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            checkBox.setText(isChecked ? "" : "");
            setAllChecked(isChecked);
        });
    }

    /**
     * Static mLastShowTime is shared by all instances, so at most one toast shows per 500 ms. For
     * example, runs at 1000 and 1300 ms show once, and a run at 1600 ms shows again. The field
     * named adapter holds the activity only for its context.
     */
    private static class DownloadQueueToast implements Runnable {

        private static long mLastShowTime = 0;
        private static final String mDownloadQueueToast = "下载队列添加成功，请勿重复提交";

        private CheckDownloadActivity adapter;

        private DownloadQueueToast(CheckDownloadActivity adapter) {
            this.adapter = adapter;
        }

        @Override
        public void run() {
            if ((System.currentTimeMillis() - mLastShowTime) >= 500) {
                mLastShowTime = System.currentTimeMillis();
                Toast toast = Toast.makeText(adapter.mContext, mDownloadQueueToast, Toast.LENGTH_LONG);
                toast.show();
            }
        }
    }

    /**
     * onDownload keeps the latest byte count; on success, that count is written as both percent
     * and total, so markDownloadState later computes 100 and sets state 2. The context is held
     * weakly so a listener still attached to the downloader does not keep the activity alive.
     */
    public static class DownloadProgressListener implements IPolyvDownloaderProgressListener2 {

        private long downloadedBytes;
        private WeakReference<Context> contextWeakReference;
        private PolyvDownloadInfo downloadInfo;

        DownloadProgressListener(Context context, PolyvDownloadInfo downloadInfo) {
            contextWeakReference = new WeakReference(context);
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void onDownload(long total, long current) {
            downloadedBytes = current;
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason errorReason) {
            // The message gets the numeric error code appended and is always logged; the toast
            // appears only while the context is still reachable.
            String errorMsg = PolyvErrorMessageUtils.getDownloaderErrorMessage(errorReason.getType(), downloadInfo.getFileType());
            errorMsg += "(error code " + errorReason.getType().getCode() + ")";
            ToastUtils3.d(errorMsg);
            if (contextWeakReference.get() != null) {
                Toast.makeText(contextWeakReference.get(), errorMsg, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onDownloadSuccess(int bitrate) {
            // A count of 0 would leave the stored total at 0 and give progress 0; bumping it to 1
            // stores 1 of 1, which computes as 100.
            if (downloadedBytes == 0) {
                downloadedBytes = 1;
            }
            downloadInfo.setBitrate(bitrate);
            downloadHelper.update(downloadInfo, downloadedBytes, downloadedBytes);
        }
    }

    /**
     * Loads video metadata for the vid passed as the first parameter; any exception is logged and
     * null is returned, so the listener gets null and downloadVideo shows its toast and stops.
     */
    public static class VideoInfoTask extends AsyncTask<String, Void, PolyvVideoVO> {

        private final OnVideoLoadedListener listener;

        VideoInfoTask(OnVideoLoadedListener listener) {
            this.listener = listener;
        }

        @Override
        protected PolyvVideoVO doInBackground(String... params) {
            PolyvVideoVO polyvVideoVO = null;
            try {
                polyvVideoVO = PolyvSDKUtil.loadVideoJSON2Video(params[0]);
            } catch (Exception e) {
                ToastUtils3.d(PolyvSDKUtil.getExceptionFullMessage(e, -1));
            }

            return polyvVideoVO;
        }

        @Override
        protected void onPostExecute(PolyvVideoVO polyvVideoVO) {
            super.onPostExecute(polyvVideoVO);
            listener.onloaded(polyvVideoVO);
        }
    }

    private interface OnVideoLoadedListener {
        void onloaded(PolyvVideoVO videoVO);
    }
}
