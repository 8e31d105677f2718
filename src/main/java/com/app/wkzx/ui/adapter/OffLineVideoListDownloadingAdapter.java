/*
 * Lists course lessons whose offline video download is not yet complete and lets the user start,
 * pause or request each one. Records come from the Polyv download database; each record stores its
 * lesson as JSON, which is parsed back into a ListBean. When a row is bound, bindDownloadState
 * matches the row's lesson by id, attaches a DownloadProgressListener to the Polyv downloader and
 * sets the icon and progress. Progress callbacks write the record back to the database and redraw
 * the row only while the holder is still bound to the same vid. A finished download reloads the
 * list from the database and calls the callback's refreshList, so setDownloadCallback must be
 * called before rows are clicked or downloads finish.
 */
package com.app.wkzx.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.SafeClickListener;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.utils.ToastUtils3;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.player.utils.PolyvErrorMessageUtils;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import com.google.gson.Gson;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class OffLineVideoListDownloadingAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, OffLineVideoListDownloadingAdapter.DownloadVideoViewHolder> {
    /**
     * Receives new-download requests and the refresh after a finish; it is called without a null
     * check.
     */
    private DownloadCallback listener;
    /**
     * Shared by every DownloadProgressListener to save current and total bytes as a download
     * advances.
     */
    private PolyvDownloadSQLiteHelper dbHelper;
    /**
     * Percent format with at least two fraction digits, so a fraction of 0.1234 shows as "12.34%".
     */
    private NumberFormat percentFormat;
    /**
     * Snapshot of all download records, taken once in the constructor; convert only checks whether
     * it is non-empty before binding download state.
     */
    private List<PolyvDownloadInfo> downloadInfos;
    private List<com.lzy.okserver.download.DownloadTask> downloadTasks;

    public interface DownloadCallback {
        /**
         * The three ids arrive as ints parsed from the lesson's string fields, together with the
         * lesson itself.
         */
        void requestDownload(int course_id, int parent_id, int id, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean list);
        void refreshList();
    }

    public void setDownloadCallback(DownloadCallback listener) {
        this.listener = listener;
    }

    /**
     * Joins classroom id, lesson id and progress tag into one string key; progress.extra1 must
     * hold a ListBean, or the cast throws ClassCastException.
     */
    private String buildTaskKey(com.lzy.okserver.download.DownloadTask task) {
        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean =
                (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) task.progress.extra1;
        return listBean.getClassroom_id() + listBean.getId() + task.progress.tag;
    }

    /**
     * Unregisters from each task the listener keyed by its key from buildTaskKey.
     */
    public void updateTaskTags() {
        // Walks every task known to OkDownload, not only those shown in this list.
        for (com.lzy.okserver.download.DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(buildTaskKey(task));
        }
    }

    /**
     * 重新加载未下载完成的课程列表
     */
    public void reloadDownloadedCourses() {
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> cc = new ArrayList<>();
        // Only records below 100% remain, so a finished lesson drops out of this list the next
        // time it reloads.
        List<PolyvDownloadInfo> infos = filterUnfinished(PolyvDownloadSQLiteHelper.getInstance(mContext)
                .getAll());

        Gson helper = new Gson();
        for (PolyvDownloadInfo info : infos) {
            // Records without stored lesson JSON have no lesson to show and are skipped.
            if (info.getClassesCourse() != null) {
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = helper.fromJson(info.getClassesCourse(), CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean.class);
                cc.add(listBean);
            }
        }
        // Replaces the adapter's whole data set, which redraws every row.
        this.setNewData(cc);
    }
    /**
     * Computes a whole-number percent with integer division and keeps each record below 100. For
     * example, 999 of 1000 bytes gives 99 and is kept, and a total of 0 counts as 0 and is kept.
     * Returns null when given null.
     */
    private List<PolyvDownloadInfo> filterUnfinished(List<PolyvDownloadInfo> downloadInfoList) {
        if (downloadInfoList == null)
            return null;
        List<PolyvDownloadInfo> unfinished = new ArrayList<>();
        for (PolyvDownloadInfo info : downloadInfoList) {
            long percent = info.getPercent();
            long total = info.getTotal();
            int progress = total == 0 ? 0 : (int) (percent * 100 / total);
            if (progress != 100) {
                unfinished.add(info);
            }
        }
        return unfinished;
    }

    public OffLineVideoListDownloadingAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data, Context ctx) {
        super(layoutResId, data);
        dbHelper = PolyvDownloadSQLiteHelper.getInstance(ctx);
        downloadInfos = PolyvDownloadSQLiteHelper.getInstance(ctx).getAll();
        // The adapter's context field is not used here, so the database is reached through the
        // passed context instead.
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void convert(DownloadVideoViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean) {
        if (bean == null)
            return;
        helper.addOnClickListener(R.id.img_Download_Status_Icon);
        helper.setText(R.id.tv_Title, bean.getName());
        helper.setText(R.id.tv_Name, "");
        ProgressBar progressBar = helper.getView(R.id.pb_Video);
        progressBar.setProgress(0);
        helper.setText(R.id.tv_Progress, "");
        if (bean.isSelect()) {
            helper.setVisible(R.id.img_Select_Icon, true);
        } else {
            helper.setVisible(R.id.img_Select_Icon, false);
        }
        // Clearing the bound vid makes any listener still attached from a previous binding stop
        // drawing into this row until bindDownloadState sets the new vid.
        helper.boundVid = null;
        if (downloadInfos != null && downloadInfos.size() > 0) {
            helper.bindDownloadState(bean);
        }
        // 点击切换下载状态
        helper.getView(R.id.img_Download_Status_Icon).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                PolyvDownloadInfo download_info = null;
                // Reads the database again at click time so a record created after binding is
                // still found. If several records share the vid, the last one wins.
                List<PolyvDownloadInfo> all = PolyvDownloadSQLiteHelper.getInstance(mContext).getAll();
                for (PolyvDownloadInfo down_inf : all) {
                    if (bean.getVid() != null) {
                        if (bean.getVid().equals(down_inf.getVid())) {
                            download_info = down_inf;
                        }
                    }
                }
                // 单击的项目是否已有下载记录
                if (download_info != null) {
                    // The downloader is looked up by the same vid, bitrate and file type that
                    // bindDownloadState used, so start and stop act on the download whose progress
                    // this row shows.
                    final PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(download_info.getVid(), download_info.getBitrate(), download_info.getFileType());

                    long percent = download_info.getPercent();
                    long total = download_info.getTotal();
                    // For example, 250 of 1000 bytes gives 0.25. A zero or negative count gives 0.
                    float progress = percent <= 0 || total <= 0 ? 0 : (float) percent / (float) total;
                    // Acts on the status set by bindDownloadState or by an earlier click. Status 2
                    // stops the download and shows paused (3). Statuses 0, 3 and 4 start it and
                    // show downloading (2). Status 1 (waiting) and status 5 (complete) do nothing.
                    switch (helper.status) {
                        case 2:
                            downloader.stop();
                            helper.status = 3;
                            helper.updateStatusView(progress, 3);
                            break;
                        case 0:
                        case 4:
                            // When AppUtils.unusedIndex is 0 and the "WIFIDown" preference is "1",
                            // the download does not start. Instead, a toast asks the user to allow
                            // mobile-data downloads in settings.
                            if (AppUtils.unusedIndex == 0 && AppUtils.getStringPref("WIFIDown").equals("1")) {
                                ToastUtils2.show("请在设置中允许流量下载");
                            } else {
                                downloader.start(mContext);
                                helper.status = 2;
                                helper.updateStatusView(progress, 2);
                            }
                            break;
                        case 3:
                            if (AppUtils.unusedIndex == 0 && AppUtils.getStringPref("WIFIDown").equals("1")) {
                                ToastUtils2.show("请在设置中允许流量下载");
                            } else {
                                downloader.start(mContext);
                                helper.status = 2;
                                helper.updateStatusView(progress, 2);
                            }
                            break;
                    }
                } else {
                    // With no record yet, the owning screen creates the download. Ids that are not
                    // numeric make parseInt throw NumberFormatException.
                    listener.requestDownload(Integer.parseInt(bean.getCourse_id()), Integer.parseInt(bean.getParent_id()), Integer.parseInt(bean.getId()), bean);
                }
            }
        });

    }

    /**
     * OkDownload listener for one holder. Progress is drawn only when the listener's tag equals
     * the holder's task tag, so a recycled holder showing another task is not overwritten.
     */
    private class DownloadTaskListener extends com.lzy.okserver.download.DownloadListener {
        private DownloadVideoViewHolder holder;

        DownloadTaskListener(Object tag, DownloadVideoViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            if (tag.equals(holder.getTaskTag())) {
                holder.updateTaskView(progress);// 如果正在显示
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // On completion the list is rebuilt from the database, which drops the finished
            // lesson, and the owner is told to refresh.
            reloadDownloadedCourses();
            listener.refreshList();
        }

        @Override
        public void onError(Progress progress) {
            Throwable e = progress.exception;
            if (e != null) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRemove(Progress progress) {
        }

    }

    /**
     * Holds per-row download state; status uses the codes listed below and decides what a click on
     * the status icon does.
     */
    public class DownloadVideoViewHolder extends BaseViewHolder {
        private String taskTag;
        private com.lzy.okserver.download.DownloadTask task;
        // 0 未开始, 1 等待, 2 下载中, 3 暂停, 4 出错, 5 完成
        private int status;
        /**
         * Vid of the record this row currently shows. Progress listeners compare against it before
         * drawing.
         */
        private String boundVid;

        public DownloadVideoViewHolder(View view) {
            super(view);
        }

        /**
         * Maps an OkGo progress status to the status icon. Statuses 0, 3 and 4 show the start
         * icon, 1 and 2 the pause icon, and 5 the complete icon. Then it shows the fraction as
         * text and on the bar; for example, 0.4567 shows "45.67%" and sets the bar to 45.
         */
        private void updateTaskView(Progress progress) {
            switch (progress.status) {
                case 0:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    this.setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    break;
                case 1:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    this.setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    break;
                case 2:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    this.setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    break;
                case 3:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    this.setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    break;
                case 4:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    this.setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    break;
                case 5:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    this.setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_complete);
                    break;
            }
            setText(R.id.tv_Progress, percentFormat.format(progress.fraction));
            ProgressBar progressBar = getView(R.id.pb_Video);
            progressBar.setProgress((int) (progress.fraction * 100));

        }

        /**
         * Same icon mapping as updateTaskView, but it takes the adapter's own status codes and a
         * float fraction. A value outside 0 to 5 leaves the icon unchanged but still updates the
         * text and bar.
         */
        private void updateStatusView(float progress, int status) {
            switch (status) {
                case 0:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    this.setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    break;
                case 4:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    this.setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    break;
                case 1:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    this.setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    break;
                case 2:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    this.setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    break;
                case 3:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    this.setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    break;
                case 5:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    this.setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_complete);
                    break;
            }
            setText(R.id.tv_Progress, percentFormat.format(progress));
            ProgressBar progressBar = getView(R.id.pb_Video);
            progressBar.setProgress((int) (progress * 100));

        }

        private void setTask(com.lzy.okserver.download.DownloadTask task) {
            this.task = task;
        }

        /**
         * Matches the lesson against every stored record by id. For each match it ties the Polyv
         * downloader to this holder and works out the state shown.
         */
        @SuppressLint("WrongConstant")
        public void bindDownloadState(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean) {
            List<PolyvDownloadInfo> infos = PolyvDownloadSQLiteHelper.getInstance(mContext).getAll();
            Gson helper = new Gson();
            for (PolyvDownloadInfo info : infos) {
                // Gson returns null for a null string, so records without lesson JSON are filtered
                // by the null check below.
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean list = helper.fromJson(info.getClassesCourse(), CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean.class);
                if (list != null && list.getId() != null) {
                    // The bound lesson's id must be non-null, as equals is called on it.
                    if (bean.getId().equals(list.getId())) {
                        String vid = info.getVid();
                        int bitrate = info.getBitrate();
                        long percent = info.getPercent();
                        long total = info.getTotal();
                        info.getTitle();
                        info.getFilesize();
                        int fileType = info.getFileType();
                        final PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate, fileType);
                        boundVid = vid;
                        // Each bind creates a new listener that carries this holder. The bound vid
                        // check inside the listener keeps it from drawing after the holder is
                        // rebound.
                        downloader.setPolyvDownloadProressListener2(new DownloadProgressListener(mContext, info, this));
                        float progress = 0;
                        int state = 0;
                        // State is derived by precedence. Any bytes received mean paused (3), or
                        // complete (5) when equal to the total. Waiting in the queue overrides
                        // that with 1, and actively downloading overrides everything with 2. For
                        // example, 400 of 1000 bytes, not queued and not running, gives 0.4 and
                        // state 3.
                        if (percent > 0 && total > 0) {
                            progress = (float) percent / (float) total;
                            if (total == percent) {
                                state = 5;
                            } else {
                                state = 3;
                            }
                        }
                        if (PolyvDownloaderManager.isWaitingDownload(vid, bitrate, fileType)) {
                            state = 1;
                        }
                        if (downloader.isDownloading()) {
                            state = 2;
                        }
                        // Stored so the click handler in convert picks start or stop from the same
                        // state the icon shows.
                        setStatus(state);
                        updateStatusView(progress, state);
                    }
                }
            }
        }

        public String getTaskTag() {
            return taskTag;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTaskTag(String taskTag) {
            this.taskTag = taskTag;
        }
    }

    /**
     * Polyv progress callback for one download record. It persists progress and redraws the holder
     * it was created with, but only while that holder still shows the same vid.
     */
    public class DownloadProgressListener implements IPolyvDownloaderProgressListener2 {
        private WeakReference<Context> contextRef;
        private PolyvDownloadInfo downloadInfo;
        private DownloadVideoViewHolder viewHolder;
        private long totalBytes;
        private float progress;

        public DownloadProgressListener(Context context, PolyvDownloadInfo downloadInfo, DownloadVideoViewHolder viewHolder) {
            this.contextRef = new WeakReference<>(context);
            this.downloadInfo = downloadInfo;
            this.viewHolder = viewHolder;
        }

        private boolean isHolderBound() {
            return viewHolder.boundVid != null && viewHolder.boundVid.equals(downloadInfo.getVid());
        }

        @Override
        public void onDownload(long current, long total) {
            // The total is kept so onDownloadSuccess can save a complete record even though it
            // gets no byte counts.
            this.totalBytes = total;
            // Writes current and total bytes on each callback, so reloadDownloadedCourses and
            // later clicks see up-to-date progress.
            dbHelper.update(downloadInfo, current, total);
            progress = (float) current / (float) total;
            if (isHolderBound()) {
                viewHolder.updateStatusView(progress, 2);
            }
        }

        @Override
        public void onDownloadSuccess(int bitrate) {
            // If success arrives before any progress callback, the total is still 0. Saving 1 of 1
            // instead makes filterUnfinished compute 100 and drop the record from the list.
            if (totalBytes == 0) {
                totalBytes = 1;
            }
            downloadInfo.setBitrate(bitrate);
            dbHelper.update(downloadInfo, totalBytes, totalBytes);
            progress = 1;
            if (isHolderBound()) {
                viewHolder.updateStatusView(progress, 5);
            }
            // Reloading from the database removes the now-finished lesson, then the owner
            // refreshes.
            reloadDownloadedCourses();
            listener.refreshList();
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason reason) {
            // The message joins the SDK's text for the error type and file type with the numeric
            // error code.
            String toast = PolyvErrorMessageUtils.getDownloaderErrorMessage(reason.getType(), downloadInfo.getFileType())
                    + "(error code " + reason.getType().getCode() + ")";
            ToastUtils3.show(toast);
            contextRef.get();
            if (isHolderBound()) {
                // Status 4 makes the next click on the icon start the download again.
                viewHolder.setStatus(4);
                viewHolder.updateStatusView(progress, 4);
            }
        }

    }
}
