/*
 * Shows the videos of one chapter with their title, duration, progress bar, percentage and a
 * download-state icon and label, using the Polyv SDK's download database as the source of state.
 * When a row is bound, its views are reset and checkDownloads looks for a database record with the
 * same item id. If one is found, it attaches a DownloadProgressListener to the Polyv downloader
 * and derives a status code: 0 download, 1 waiting, 2 downloading, 3 paused, 4 error, 5 complete.
 * Tapping the status icon looks up the record by vid: with a record it starts or stops the Polyv
 * downloader and moves the holder's status, and without one it passes the item to
 * OnItemActionListener. Progress callbacks write to the database and redraw a holder only while
 * that holder's progressListener is still the calling listener. An OkDownload listener and task
 * helpers also draw rows from OkGo Progress values.
 */
package com.app.wkzx.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.utils.ToastUtils2;
import com.app.wkzx.utils.SafeClickListener;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DateUtils;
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
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import com.google.gson.Gson;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.List;

public class DownloadVideoAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean,
        DownloadVideoAdapter.DownloadVideoViewHolder> {

    /**
     * Static, so every adapter instance shares it and the static DownloadProgressListener can
     * reach it. Each constructor call replaces it with the helper for the given context.
     */
    private static PolyvDownloadSQLiteHelper dbHelper;
    /**
     * Formats a fraction as a percentage with at least two decimals, for example 0.375f becomes
     * "37.50%".
     */
    private NumberFormat percentFormat;
    private Context context;
    /**
     * Filled by reloadTasks with the tasks restored from OkGo's download database.
     */
    private List<com.lzy.okserver.download.DownloadTask> downloadTasks;
    private OnItemActionListener listener;
    /**
     * Taken once in the constructor. convert uses it only to skip checkDownloads when the database
     * held no records at that time.
     */
    private List<PolyvDownloadInfo> downloadInfos;

    public DownloadVideoAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data, Context context) {
        super(layoutResId, data);

        this.context = context;
        dbHelper = PolyvDownloadSQLiteHelper.getInstance(context);
        downloadInfos = PolyvDownloadSQLiteHelper.getInstance(this.context).getAll();
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);
    }

    /**
     * Builds a listener key by joining the item's classroom id, the item id and the progress tag.
     * The task's progress.extra1 must hold a ListBean, or the cast throws.
     */
    private String buildTaskTag(com.lzy.okserver.download.DownloadTask task) {

        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item =
                (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) task.progress.extra1;
        return item.getClassroom_id() + item.getId() + task.progress.tag;
    }

    /**
     * Holders are recycled, so every view, the status and the listener link are first reset to the
     * not-downloaded state before any saved state is applied.
     */
    @Override
    @SuppressLint({"WrongConstant"})
    protected void convert(@Nullable DownloadVideoAdapter.DownloadVideoViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {

        helper.setText(R.id.tv_Title, item.getName());
        helper.setVisible(R.id.img_Download_Status_Icon, true);
        helper.setImageDrawable(R.id.img_Download_Status_Icon, ContextCompat.getDrawable(mContext, R.mipmap.download_start));
        helper.setVisible(R.id.tv_Video_Type, true);
        helper.setText(R.id.tv_Video_Type, "下载");
        helper.setTextColor(R.id.tv_Video_Type, ContextCompat.getColor(mContext, R.color.subjectColor));
        helper.setText(R.id.tv_Progress, "");
        ProgressBar progressBar = helper.getView(R.id.pb_Video);
        progressBar.setProgress(0);
        helper.setStatus(0);
        // Detaches the holder from the listener of its previous binding; listeners compare
        // themselves with this field before touching the views.
        helper.progressListener = null;

        if (downloadInfos != null && downloadInfos.size() > 0) {
            // Overwrites the defaults above with the state of a matching database record, if one
            // exists.
            helper.checkDownloads(item);
        }

        // The duration is read as seconds, for example "90.5" gives 90500 ms. The holder's
        // original text colors are restored because the else branch turns the text grey and the
        // holder may be reused.
        if (item.getDuration() != null) {
            ((TextView) helper.getView(R.id.tv_Video_Duration)).setTextColor(helper.durationColors);
            long time = (long) (Double.parseDouble(item.getDuration()) * 1000);
            String list_duration = DateUtils.formatDurationHms(time);
            helper.setText(R.id.tv_Video_Duration, list_duration);
        } else {
            helper.setTextColor(R.id.tv_Video_Duration, Color.parseColor("#999999"));
            helper.setText(R.id.tv_Video_Duration, "00:00:00");
        }

        helper.getView(R.id.img_Download_Status_Icon).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick() {
                PolyvDownloadInfo downloadTask = null;

                // Reads the database again on each tap; when several records share the vid, the
                // last one found is used.
                List<PolyvDownloadInfo> downloadInfoss = PolyvDownloadSQLiteHelper.getInstance(mContext).getAll();
                for (PolyvDownloadInfo downloadInfo : downloadInfoss) {
                    if (item.getVid() != null && item.getVid().equals(downloadInfo.getVid())){
                        downloadTask = downloadInfo;
                    }
                }
                // A record exists, so the tap drives the existing Polyv downloader. The bar keeps
                // the stored fraction, for example 40 of 100 gives 0.4.
                if (downloadTask != null) {
                    PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(downloadTask.getVid(), downloadTask.getBitrate(), downloadTask.getFileType());
                    long completed = downloadTask.getPercent();
                    long total = downloadTask.getTotal();
                    float progress = 0;
                    if (completed > 0 && total > 0) {
                        progress = (float) completed / total;
                    }
                    // From 0 (not started) or 4 (error) a tap starts the download, from 2
                    // (downloading) it stops it, and from 3 (paused) it resumes it. Taps in states
                    // 1 and 5 change nothing.
                    switch (helper.status) {
                        case 0:
                        case 4:
                            // When AppUtils.unusedIndex is 0 and the WIFIDown preference is "1", a
                            // toast is shown and the download is not started.
                            if (AppUtils.unusedIndex == 0 && AppUtils.getStringPref("WIFIDown").equals("1")){
                                ToastUtils2.show("请在设置中允许流量下载");
                                return;
                            }
                            polyvDownloader.start(mContext);
                            helper.status = 2;
                            helper.applyState(progress, 2);
                            break;
                        case 2:
                            polyvDownloader.stop();
                            helper.status = 3;
                            helper.applyState(progress, 3);
                            break;
                        case 3:
                            if (AppUtils.unusedIndex == 0 && AppUtils.getStringPref("WIFIDown").equals("1")){
                                ToastUtils2.show("请在设置中允许流量下载");
                                return;
                            }
                            polyvDownloader.start(mContext);
                            helper.status = 2;
                            helper.applyState(progress, 2);
                            break;
                    }
                }else {
                    // With no record for this vid, the item is passed to the listener to create
                    // the download. The course, parent and item ids must be numeric strings, and
                    // the listener must already be set.
                    listener.onItemAction(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getParent_id()), Integer.parseInt(item.getId()), item);
                }
            }
        });
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * OkDownload listener that redraws its holder from progress updates. Apart from the progress
     * update, it only prints the stack trace of a reported error.
     */
    private class TaskListener extends com.lzy.okserver.download.DownloadListener {
        private DownloadVideoViewHolder viewHolder;

        TaskListener(Object tag, DownloadVideoViewHolder viewHolder) {
            super(tag);
            this.viewHolder = viewHolder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {

            // Updates the holder only while its tag still equals the tag this listener was created
            // with, so a recycled holder showing another video is left alone.
            if (tag.equals(viewHolder.getTag())) {
                viewHolder.applyTaskState(progress);
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {

        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Row holder that keeps the current status code, which the icon-click handler reads to choose
     * the next action, along with an OkDownload tag and task and the Polyv listener currently
     * allowed to redraw it.
     */
    public class DownloadVideoViewHolder extends BaseViewHolder {

        private String tag;

        private int status;

        private com.lzy.okserver.download.DownloadTask task;

        private DownloadProgressListener progressListener;

        /**
         * Captured from the inflated layout so convert can restore the duration's original colors
         * after a grey override.
         */
        private ColorStateList durationColors;

        public DownloadVideoViewHolder(View view) {
            super(view);
            durationColors = ((TextView) view.findViewById(R.id.tv_Video_Duration)).getTextColors();

        }

        /**
         * Maps a status code to icon and label, then shows the fraction as text and on the bar.
         * For example 0.375f shows "37.50%" and bar value 37, because the cast drops the fraction.
         * An unknown code updates only the progress.
         */
        private void applyState(float plProgress, int status) {
            switch (status) {
                case 0:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载");
                    break;
                case 1:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "等待中");
                    break;
                case 2:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载中");
                    break;
                case 3:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "暂停");
                    break;
                case 4:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载出错");
                    break;
                case 5: {
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_complete);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载完成");
                    setTextColor(R.id.tv_Video_Type, Color.parseColor("#2B4A65"));
                    break;
                }
            }
            setText(R.id.tv_Progress, percentFormat.format(plProgress));
            ProgressBar progressBar = getView(R.id.pb_Video);
            progressBar.setProgress((int) (plProgress * 100));
        }

        /**
         * Same icon and label mapping as applyState, but the code and the fraction come from an
         * OkGo Progress. A finished file also gets extra processing.
         */
        private void applyTaskState(Progress progress) {
            switch (progress.status) {
                case 0:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载");
                    break;
                case 1:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "等待中");
                    break;
                case 2:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载中");
                    break;
                case 3:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "暂停");
                    break;
                case 4:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载出错");
                    break;
                case 5:
                    setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_complete);
                    setVisible(R.id.tv_Video_Type, true);
                    setText(R.id.tv_Video_Type, "下载完成");
                    setTextColor(R.id.tv_Video_Type, Color.parseColor("#2B4A65"));
                    // Runs AppUtils.xorEncryptFile on the finished file only when
                    // AppUtils.isPrefEmpty reports that path, then stores "1" under the path as
                    // the preference key.
                    if (AppUtils.isPrefEmpty(progress.filePath)) {
                        AppUtils.xorEncryptFile(progress.filePath);
                        AppUtils.putStringPref(progress.filePath, "1");
                    }
                    break;
            }
            setText(R.id.tv_Progress, percentFormat.format(progress.fraction));
            ProgressBar progressBar = getView(R.id.pb_Video);
            progressBar.setProgress((int) (progress.fraction * 100));
        }

        private void setTask(com.lzy.okserver.download.DownloadTask task) {
            this.task = task;
        }

        @SuppressLint("WrongConstant")
        public void checkDownloads(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {

            Gson gsonHelper = new Gson();
            List<PolyvDownloadInfo> downloadInfos = PolyvDownloadSQLiteHelper.getInstance(context).getAll();
            for (PolyvDownloadInfo downloadInfo : downloadInfos) {
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean holdData = gsonHelper.fromJson(downloadInfo.getClassesCourse(), CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean.class);
                if (holdData.getId() != null && item.getId().equals(holdData.getId())) {
                    String vid = downloadInfo.getVid();
                    int bitrate = downloadInfo.getBitrate();
                    long completed = downloadInfo.getPercent();
                    long total = downloadInfo.getTotal();
                    String title = downloadInfo.getTitle();
                    long filesize = downloadInfo.getFilesize();
                    int fileType = downloadInfo.getFileType();

                    PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate, fileType);

                    // Replacing progressListener stops any earlier listener from redrawing this
                    // holder, because each listener checks identity before drawing.
                    progressListener = new DownloadProgressListener(context, downloadInfo, this);
                    polyvDownloader.setPolyvDownloadProressListener2(progressListener);

                    // Derives the status: completed equal to total gives 5, for example 100 of
                    // 100. A partial download gives 3, for example 40 of 100 with fraction 0.4. No
                    // progress leaves 0. Waiting in the queue overrides these with 1, and an
                    // active download then overrides with 2.
                    float downloadProgress = 0;
                    int downloadStatus = 0;
                    if (completed > 0 && total > 0) {
                        downloadProgress = (float) completed / total;
                        if (total == completed) {
                            downloadStatus = 5; // 下载完成
                        } else {
                            downloadStatus = 3; // 暂停
                        }
                    }
                    if (PolyvDownloaderManager.isWaitingDownload(vid, bitrate, fileType)) {
                        downloadStatus = 1; // 等待中
                    }
                    if (polyvDownloader.isDownloading()) {
                        downloadStatus = 2; // 下载中
                    }

                    setStatus(downloadStatus);
                    applyState(downloadProgress, downloadStatus);
                }
            }
        }

        public String getTag() {
            return tag;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Scales the full duration by the progress fraction, for example "600" seconds at 0.25
         * gives 150000 ms.
         */
        public void updateDuration(PolyvDownloadInfo item, float plProgress) {
            long time = (long) (Double.parseDouble(item.getDuration()) * plProgress * 1000);
            String list_duration = DateUtils.formatDurationHms(time);
            setText(R.id.tv_Video_Duration, list_duration);
        }
    }

    /**
     * Polyv progress callback tied to one database record and one holder. The context is held
     * weakly, but the holder is held directly.
     */
    public static class DownloadProgressListener implements IPolyvDownloaderProgressListener2 {
        private PolyvDownloadInfo downloadInfo;
        private WeakReference<Context> contextRef;
        private DownloadVideoAdapter.DownloadVideoViewHolder viewHolder;
        private long downloaded;
        private float progress;

        public DownloadProgressListener(Context context, PolyvDownloadInfo downloadInfo, DownloadVideoViewHolder viewHolder) {
            this.contextRef = new WeakReference<>(context);
            this.downloadInfo = downloadInfo;
            this.viewHolder = viewHolder;
        }

        @Override
        public void onDownload(long total, long current) {
            // Keeps the last byte count so onDownloadSuccess can write it as both completed and
            // total.
            this.downloaded = current;
            // Persists the reported counts before redrawing, so later calls to checkDownloads read
            // the new values.
            dbHelper.update(this.downloadInfo, total, current);
            this.progress = (float) total / current;
            if (viewHolder.progressListener == this) {
                viewHolder.applyState(progress, 2);
                viewHolder.updateDuration(downloadInfo, progress);
            }
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason error) {
            // Shows the SDK's message for the error type with its numeric code appended, then
            // shows state 4 with the last known progress.
            ToastUtils3.show(PolyvErrorMessageUtils.getDownloaderErrorMessage(error.getType(), this.downloadInfo.getFileType()) + "(error code " + error.getType().getCode() + ")");
            this.contextRef.get();
            if (viewHolder.progressListener == this) {
                viewHolder.applyState(progress, 4);
            }

        }

        @Override
        public void onDownloadSuccess(int clipsIndex) {
            // Forces at least 1 so the database update below stores equal, non-zero completed and
            // total values, which checkDownloads reads as status 5.
            if (this.downloaded == 0L) {
                this.downloaded = 1L;
            }

            // Stores the reported clips index in the record's bitrate field before saving.
            this.downloadInfo.setBitrate(clipsIndex);
            dbHelper.update(this.downloadInfo, downloaded, downloaded);
            progress = 1;
            if (viewHolder.progressListener == this) {
                viewHolder.applyState(1.0f, 5);
            }
        }
    }


    public interface OnItemActionListener {
        /**
         * Called when a tapped video has no download record yet. Its arguments are the parsed
         * course id, parent id and item id, plus the bean itself.
         */
        void onItemAction(int parent, int second, int current, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean);
    }

    /**
     * Unregisters from every task held by the manager the listener keyed by the tag that buildTaskTag derives.
     */
    public void rebindTasks() {
        for (com.lzy.okserver.download.DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            // Every task in the manager must carry a ListBean in progress.extra1, or buildTaskTag
            // throws.
            task.unRegister(buildTaskTag(task));
        }
    }

    public void reloadTasks() {
        // Restores the tasks saved in OkGo's database into OkDownload, keeps the list, and rebinds
        // every row.
        downloadTasks = OkDownload.restore(DownloadManager.getInstance().getAll());
        notifyDataSetChanged();
    }
}
