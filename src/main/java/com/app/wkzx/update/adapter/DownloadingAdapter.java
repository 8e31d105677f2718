/*
 * Backs a swipeable list of video downloads: each row shows a download's title, progress bar, size
 * text and a status text, and tapping a row's status area starts or pauses that download.
 * generateView inflates a row and stores a ViewHolder in its tag; fillValues reads the row's
 * PolyvDownloadInfo, derives a whole-number percentage, picks one of four status strings and
 * attaches fresh progress, start, waiting and speed listeners to the downloader for that video.
 * The listeners hold weak references to the ListView and holder, touch a row only while it is
 * attached, and write progress to the download database through the static dbHelper. Pausing and
 * finishing a download post the bytes fetched since the last report to a server endpoint, then
 * store the reported amount back in the row's JSON so the next report sends only the difference.
 */
package com.app.wkzx.update.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.wkzx.R;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.FileUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderWaitingListener;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Row state is carried by the text of each status view: refreshVisibleStatus, pauseAll and
 * DownloadClickListener compare that text with the STATUS_ constants to decide what a row is
 * doing, so the text set on a row is also its state.
 */
public class DownloadingAdapter extends BaseSwipeAdapter {
    private static final String TAG = DownloadingAdapter.class.getSimpleName();
    public OnItemCheckedListener checkedListener;
    private List<PolyvDownloadInfo> downloadList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Reassigned by every generateView and fillValues call, so it holds only the holder of the
     * last row touched; listeners get their holder through bindListeners' own instance rather than
     * through this field.
     */
    private ViewHolder viewHolder;
    private ListView listView;

    /**
     * These three are static so the static listener classes can reach them; each new adapter or
     * setOnDeleteListener call replaces them for every instance.
     */
    private static PolyvDownloadSQLiteHelper dbHelper;
    private static Context appContext;
    private static OnDownloadDeleteListener deleteListener;

    /**
     * The list is stored as passed, so removeAt and clearAll change the caller's list as well.
     */
    public DownloadingAdapter(List<PolyvDownloadInfo> downloadList, Context context, ListView listView) {
        this.downloadList = downloadList;
        this.context = context;
        appContext = context.getApplicationContext();
        inflater = LayoutInflater.from(context);
        this.listView = listView;
        dbHelper = PolyvDownloadSQLiteHelper.getInstance(context);
        // Runs once at construction, looking up a downloader for every row before any row is bound
        // or clicked.
        prepareDownloaders();
    }

    @SuppressLint("WrongConstant")
    private void prepareDownloaders() {
        for (int i = 0; i < downloadList.size(); i++){
            PolyvDownloadInfo info = downloadList.get(i);
            PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate(), info.getFileType());
        }
    }

    /**
     * percent holds bytes done and total holds bytes expected; the ratio is truncated to a whole
     * percentage and applied to the file size. Example: percent 30, total 120 gives 25, and a
     * filesize of 1000 shows 250 bytes. A total of 0 shows 0.
     */
    private static void updateDownloadedSize(PolyvDownloadInfo info, TextView textView) {
        long parsePercent = info.getPercent();
        long total = info.getTotal();
        int percent = total != 0 ? (int) (parsePercent * 100 / total) : 0;
        long size = info.getFilesize() * percent / 100;
        textView.setText(Formatter.formatFileSize(appContext, size));
    }

    /**
     * Walks only the attached child views, not the adapter list, and changes only their text,
     * colour and icon; no downloader is touched here.
     */
    private void refreshVisibleStatus(boolean pause) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            TextView tv_status = listView.getChildAt(i).findViewById(R.id.tv_status);
            ImageView iv_start = listView.getChildAt(i).findViewById(R.id.iv_start);
            // Rows already showing STATUS_FINISHED are left alone; with pause every other row
            // reads paused, otherwise rows not already downloading switch to waiting.
            if (!tv_status.getText().equals(STATUS_FINISHED)) {
                if (pause) {
                    tv_status.setText(STATUS_PAUSED);
                    tv_status.setSelected(true);
                    tv_status.setTextColor(DisplayUtils.getColor2(R.color.color_fb4343));
                    iv_start.setImageResource(R.mipmap.ic_download_state_pause);
                } else if (!tv_status.getText().equals(STATUS_DOWNLOADING)) {
                    tv_status.setText(STATUS_WAITING);
                    tv_status.setSelected(true);
                    tv_status.setTextColor(DisplayUtils.getColor2(R.color.color_009844));
                    iv_start.setImageResource(R.mipmap.ic_download_state_wait);
                }
            }
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void fillValues(final int position, View convertView) {
        // The holder was stored in the view's tag by generateView, so a recycled row reuses its
        // holder.
        viewHolder = (ViewHolder) convertView.getTag();
        PolyvDownloadInfo downloadInfo = downloadList.get(position);
        String vid = downloadInfo.getVid();
        int bitrate = downloadInfo.getBitrate();
        long percent = downloadInfo.getPercent();
        long total = downloadInfo.getTotal();
        String title = downloadInfo.getTitle();
        long filesize = downloadInfo.getFilesize();
        int fileType = downloadInfo.getFileType();
        int progress = 0;
        // Integer division truncates, so 999 of 1000 bytes gives 99 and only percent >= total
        // reaches 100; a total of 0 leaves progress at 0.
        if (total != 0) {
            progress = (int) (percent * 100 / total);
        }
        // Same lookup key as prepareDownloaders and the click listener, so all three work on the
        // downloader for this video.
        PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate, fileType);
        // Rows are recycled, so visibility and the selected flag are reset here; only the finished
        // branch hides the bar again.
        viewHolder.progressBar.setVisibility(View.VISIBLE);
        viewHolder.statusView.setSelected(false);

        if (progress == 100) {
            viewHolder.icon.setImageResource(R.drawable.polyv_btn_play);
            viewHolder.statusView.setText(STATUS_FINISHED);
            viewHolder.progressBar.setVisibility(View.GONE);
        } else {
            // Precedence is finished, then actively downloading, then queued, and paused as the
            // fallback when the manager reports neither.
            if (polyvDownloader.isDownloading()) {
                viewHolder.icon.setImageResource(R.mipmap.ic_download_state_downloading);
                viewHolder.statusView.setTextColor(DisplayUtils.getColor2(R.color.color_fb4343));
                viewHolder.statusView.setText(STATUS_DOWNLOADING);
            } else {
                if (PolyvDownloaderManager.isWaitingDownload(vid, bitrate, fileType)) {
                    viewHolder.icon.setImageResource(R.mipmap.ic_download_state_wait);
                    viewHolder.statusView.setTextColor(DisplayUtils.getColor2(R.color.color_009844));
                    viewHolder.statusView.setText(STATUS_WAITING);
                    viewHolder.statusView.setSelected(true);
                } else {
                    viewHolder.icon.setImageResource(R.mipmap.ic_download_state_pause);
                    viewHolder.statusView.setTextColor(DisplayUtils.getColor2(R.color.color_fb4343));
                    viewHolder.statusView.setText(STATUS_PAUSED);
                    viewHolder.statusView.setSelected(true);
                }
            }
        }

        viewHolder.titleView.setText(title);
        // The left side is the downloaded byte count taken from percent, the right side the full
        // file size.
        viewHolder.sizeView.setText(FileUtils.formatFileSize(percent) + "/" + FileUtils.formatFileSize(filesize));
        viewHolder.progressBar.setProgress(progress);
        // The listener keeps this row's icon and status view, so its text changes show on this
        // view and drive its next click.
        viewHolder.statusLayout.setOnClickListener(new DownloadClickListener(downloadInfo, viewHolder.icon,
                viewHolder.statusView));
        // Rebinding on every fill points the downloader's callbacks at this holder and this
        // adapter position.
        viewHolder.bindListeners(polyvDownloader, downloadInfo, position, downloadList);
        // Attached before setChecked below, so restoring the stored checked state also reports to
        // checkedListener when the state changes; checkedListener is called without a null check,
        // so it must be set first.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedListener.onItemChecked(isChecked, position);

            }
        });

        // In edit mode the checkbox replaces the start/pause area; otherwise the checkbox is
        // hidden.
        viewHolder.statusLayout.setVisibility(downloadInfo.isEdit() ? View.GONE : View.VISIBLE);
        viewHolder.checkBox.setVisibility(downloadInfo.isEdit() ? View.VISIBLE : View.GONE);
        viewHolder.checkBox.setChecked(downloadInfo.isChecked());

    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_downloading_polyv, null);
        // LayDown mode leaves the revealed view fixed while the row slides; the view tagged
        // ll_delete is the content revealed by dragging from the right edge.
        SwipeLayout sl = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        sl.setShowMode(SwipeLayout.ShowMode.LayDown);
        sl.addDrag(SwipeLayout.DragEdge.Right, sl.findViewWithTag("ll_delete"));
        viewHolder = new ViewHolder();
        viewHolder.sizeView = (TextView) v.findViewById(R.id.tv_size);
        viewHolder.statusView = (TextView) v.findViewById(R.id.tv_status);
        viewHolder.icon = (ImageView) v.findViewById(R.id.iv_start);
        viewHolder.titleView = (TextView) v.findViewById(R.id.tv_title);
        viewHolder.progressBar = (ProgressBar) v.findViewById(R.id.pb_progress);
        viewHolder.checkBox = (CheckBox) v.findViewById(R.id.polyv_down_cb);
        viewHolder.statusLayout = (LinearLayout) v.findViewById(R.id.ll_start_status);
        // fillValues reads this tag back to find the views without searching again.
        v.setTag(viewHolder);
        return v;
    }

    @Override
    public int getCount() {
        return downloadList.size();
    }

    @Override
    public Object getItem(int position) {
        return downloadList.get(position);
    }

    @SuppressLint("WrongConstant")
    public void clearAll() {
        // For each row the downloader is taken out of the manager, its video deleted, then its
        // database row deleted; the list is emptied only after all of them.
        for (int i = 0; i < downloadList.size(); i++) {
            PolyvDownloadInfo downloadInfo = downloadList.get(i);
            PolyvDownloader downloader = PolyvDownloaderManager.clearPolyvDownload(downloadInfo.getVid(),
                    downloadInfo.getBitrate(), downloadInfo.getFileType());
            downloader.deleteVideo();
            dbHelper.delete(downloadInfo);
        }
        downloadList.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    public void removeAt(int position) {
        // The row leaves the list first, so an out-of-range position throws before any file or
        // database entry is deleted.
        PolyvDownloadInfo downloadInfo = downloadList.remove(position);
        PolyvDownloader downloader = PolyvDownloaderManager.clearPolyvDownload(downloadInfo.getVid(), downloadInfo
                .getBitrate(), downloadInfo.getFileType());
        downloader.deleteVideo();
        dbHelper.delete(downloadInfo);
        notifyDataSetChanged();
    }

    @SuppressLint("WrongConstant")
    public void startUnfinishedDownloads() {
        List<String> videoIds = new ArrayList<String>();
        List<PolyvDownloadInfo> polyvDownloadList = dbHelper.getAll();
        for (int i = 0; i < polyvDownloadList.size(); i++) {
            PolyvDownloadInfo downloadInfo = polyvDownloadList.get(i);
            long percent = downloadInfo.getPercent();
            long total = downloadInfo.getTotal();
            // A total of 0 counts as 0 percent, so rows with no known total go through the skip
            // below.
            int progress = total != 0 ? (int) (percent * 100 / total) : 0;

            // only the keys of finished downloads are collected
            if (progress != 100)
                continue;
            // Keys use the same vid, bitrate and file type triple that identifies downloaders
            // elsewhere.
            videoIds.add(PolyvDownloaderManager.getKey(downloadInfo.getVid(), downloadInfo.getBitrate(),
                    downloadInfo.getFileType()));
        }
        // Visible rows not already downloading are marked waiting before the manager is asked to
        // start.
        refreshVisibleStatus(false);
        PolyvDownloaderManager.startUnfinished(videoIds, context);
    }

    public void pauseAll() {
        // Every download is stopped before the rows are examined, so the sizes written below come
        // from the stored percent values.
        PolyvDownloaderManager.stopAll();
        for (int i = 0; i < downloadList.size(); i++) {
            // Maps adapter position to child index; with the first visible position at 5, position
            // 7 is child 2. Positions off screen give an index outside the children and a null
            // view, so they are skipped.
            View childAt = listView.getChildAt(i - listView.getFirstVisiblePosition());
            if (childAt != null) {
                TextView tv_speed = childAt.findViewById(R.id.tv_speed);
                TextView tv_status = childAt.findViewById(R.id.tv_status);
                if (tv_speed != null) {
                    updateDownloadedSize(downloadList.get(i), tv_speed);
                }
                // Checked before refreshVisibleStatus(true) rewrites the texts to paused, so only
                // rows that were showing downloading send a report.
                if (tv_status != null && tv_status.getText().equals(STATUS_DOWNLOADING)) {
                    reportDownloadProgress(downloadList.get(i));
                }
            }
        }
        refreshVisibleStatus(true);
    }

    /**
     * Must be set before any row's checkbox changes, since fillValues calls it unguarded.
     */
    public void setOnItemCheckedListener(OnItemCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public void setOnDeleteListener(OnDownloadDeleteListener onDeleteListener) {
        // Stored in the static field, so it applies to the listeners of every adapter instance.
        deleteListener = onDeleteListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.sl_download;
    }

    /**
     * The row's course entry is kept as JSON in classesCourse; updateSize in it records how many
     * bytes were last reported, and any exception, such as unparsable JSON, ends the report
     * silently.
     */
    public void reportDownloadProgress(PolyvDownloadInfo downloadInfo) {
        try {
            Gson _gson = new Gson();
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean = _gson
                    .fromJson(downloadInfo.getClassesCourse(), CourseDetailsBean.DataBean.CourseBean.ChapterBean
                            .ListBean.class);

            if (bean != null) {
                long break_point;
                // Bytes fetched since the last report. Example: percent 3,145,728 and updateSize
                // 1,048,576 give 2,097,152, sent below as 2048 after integer division by 1024.
                break_point = downloadInfo.getPercent() - bean.getUpdateSize();
                Request postRequest = OkGo.post("https://api.coursehost" +
                        ".example/mv1/flow/download-video");

                postRequest.params("size", break_point / 1024);
                postRequest.params("type", "1");

                // is_continue is "1" once anything has been reported for this row, "2" on its
                // first report.
                if (bean.getUpdateSize() > 0) {
                    postRequest.params("is_continue", "1");
                } else {
                    postRequest.params("is_continue", "2");
                }

                // Each id is sent only when present; the parent id goes out as chapter_id and the
                // entry's own id as section_id.
                if (bean.getCombo_id() != null) {
                    postRequest.params("combo_id", bean.getCombo_id());
                }
                if (bean.getClassroom_id() != null) {
                    postRequest.params("classroom_id", bean.getClassroom_id());
                }
                if (bean.getCourse_id() != null) {
                    postRequest.params("course_id", bean.getCourse_id());
                }
                if (bean.getParent_id() != null) {
                    postRequest.params("chapter_id", bean.getParent_id());
                }
                if (bean.getId() != null) {
                    postRequest.params("section_id", bean.getId());
                }

                postRequest.execute(new DataCallback(appContext) {
                    @Override
                    public void onDataSuccess(String json) {
                        // On success the current percent becomes the new reporting baseline and is
                        // saved with the row; on error nothing changes, so the same bytes are
                        // counted again in the next report.
                        bean.setUpdateSize(downloadInfo.getPercent());
                        downloadInfo.setClassesCourse(new Gson().toJson(bean));
                        dbHelper.update(downloadInfo, downloadInfo.getPercent(), downloadInfo.getTotal());

                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    public interface OnItemCheckedListener {
        /**
         * position is the adapter position bound in fillValues.
         */
        void onItemChecked(boolean isChecked, int position);
    }

    private static class SpeedListener implements IPolyvDownloaderSpeedListener {
        private WeakReference<ListView> listViewRef;
        private WeakReference<ViewHolder> holderRef;
        private int position;
        private PolyvDownloader downloader;

        SpeedListener(ListView listView, ViewHolder holders, PolyvDownloader downloader, int position) {
            this.listViewRef = new WeakReference<>(listView);
            this.holderRef = new WeakReference<>(holders);
            this.downloader = downloader;
            this.position = position;
        }

        /**
         * True only while both weak references are live and the captured position maps to an
         * attached child of the ListView.
         */
        private boolean isItemVisible() {
            ListView listView = listViewRef.get();
            if (listView == null || holderRef.get() == null) return false;
            return listView.getChildAt(position - listView.getFirstVisiblePosition()) != null;
        }

        @Override
        public void onSpeed(final int speed) {
        }
    }

    private static class ProgressListener implements IPolyvDownloaderProgressListener2 {
        private WeakReference<Context> contextRef;
        private WeakReference<ListView> listViewRef;
        private WeakReference<ViewHolder> holderRef;
        private List<PolyvDownloadInfo> list;
        private PolyvDownloadInfo info;
        private int position;
        /**
         * Remembers the last total from onDownload so onDownloadSuccess can mark the row complete.
         */
        private long total;

        ProgressListener(Context context, ListView listView, ViewHolder holder, PolyvDownloadInfo info, int
                position, List<PolyvDownloadInfo> list) {
            this.contextRef = new WeakReference<>(context);
            this.listViewRef = new WeakReference<>(listView);
            this.holderRef = new WeakReference<>(holder);
            this.info = info;
            this.position = position;
            this.list = list;
        }

        private boolean isItemVisible() {
            ListView listView = listViewRef.get();
            if (listView == null || holderRef.get() == null) return false;
            return listView.getChildAt(position - listView.getFirstVisiblePosition()) != null;
        }

        /**
         * Positions at or past the list's end are ignored; otherwise the row is removed, the
         * ListView's adapter refreshed and the delete listener told which info left.
         */
        private void removeItem(int position) {
            if (position >= list.size()) return;
            PolyvDownloadInfo deleteInfo = list.remove(position);
            BaseSwipeAdapter adapter = (BaseSwipeAdapter) listViewRef.get().getAdapter();
            adapter.notifyDataSetChanged();
            if (deleteListener != null) {
                deleteListener.onDownloadDeleted(deleteInfo);
            }
        }

        /**
         * Same request as reportDownloadProgress, except the byte count to measure from is passed
         * in; onDownloadSuccess passes the total, so the report covers the rest of the file.
         */
        public void reportProgress(long break_point, PolyvDownloadInfo info) {
            try {
                Gson _gson = new Gson();
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean = _gson
                        .fromJson(info.getClassesCourse(), CourseDetailsBean.DataBean.CourseBean.ChapterBean
                                .ListBean.class);

                if (bean != null) {
                    Request postRequest = OkGo.post("https://api.coursehost" +
                            ".example/mv1/flow/download-video");

                    postRequest.params("size", (break_point - bean.getUpdateSize()) / 1024);
                    postRequest.params("type", "1");

                    if (bean.getUpdateSize() > 0) {
                        postRequest.params("is_continue", "1");
                    } else {
                        postRequest.params("is_continue", "2");
                    }

                    if (bean.getCombo_id() != null) {
                        postRequest.params("combo_id", bean.getCombo_id());
                    }
                    if (bean.getClassroom_id() != null) {
                        postRequest.params("classroom_id", bean.getClassroom_id());
                    }
                    if (bean.getCourse_id() != null) {
                        postRequest.params("course_id", bean.getCourse_id());
                    }
                    if (bean.getParent_id() != null) {
                        postRequest.params("chapter_id", bean.getParent_id());
                    }
                    if (bean.getId() != null) {
                        postRequest.params("section_id", bean.getId());
                    }

                    postRequest.execute(new DataCallback(appContext) {
                        @Override
                        public void onDataSuccess(String json) {
                            bean.setUpdateSize(info.getPercent());
                            info.setClassesCourse(new Gson().toJson(bean));
                            dbHelper.update(info, info.getPercent(), info.getTotal());
                        }

                        @Override
                        public void onDataError(String error) {
                        }
                    });
                }
            } catch (Exception e) {
            }
        }

        /**
         * The info and database row are updated on every callback, visible or not, so a later
         * fillValues or pause reads the latest counts.
         */
        @Override
        public void onDownload(long percent, long total) {
            this.total = total;
            info.setPercent(percent);
            info.setTotal(total);
            dbHelper.update(info, percent, total);

            if (isItemVisible()) {
                int progress = (int) (percent * 100 / total);
                holderRef.get().progressBar.setProgress(progress);
                holderRef.get().sizeView.setText(FileUtils
                        .formatFileSize(percent) + "/" + FileUtils.formatFileSize(info.getFilesize()));
            }

        }

        @Override
        public void onDownloadSuccess(int i) {
            // A zero total becomes 1 so percent and total are equal and later reads compute
            // 1*100/1 = 100, showing the row as finished.
            if (total == 0) total = 1;
            info.setPercent(total);
            info.setTotal(total);
            dbHelper.update(info, total, total);

            // The finished display and row removal happen only when the row is on screen; the
            // report below is sent either way.
            if (isItemVisible()) {
                holderRef.get().statusView.setText(STATUS_FINISHED);
                holderRef.get().statusView.setSelected(false);
                holderRef.get().icon.setImageResource(R.drawable.polyv_btn_play);
                holderRef.get().progressBar.setVisibility(View.GONE);
                // Uses the position captured when listeners were bound.
                removeItem(position);
            }
            reportProgress(total, info);
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason polyvDownloaderErrorReason) {
        }
    }

    /**
     * Switches a visible row to the downloading display when the downloader reports it has
     * started.
     */
    private static class StartStateListener implements IPolyvDownloaderStartListener2 {
        private WeakReference<ListView> listViewRef;
        private WeakReference<ViewHolder> holderRef;
        private int position;

        StartStateListener(ListView listView, ViewHolder holder, int position) {
            this.listViewRef = new WeakReference<>(listView);
            this.holderRef = new WeakReference<>(holder);
            this.position = position;
        }

        private boolean isItemVisible() {
            ListView listView = listViewRef.get();
            if (listView == null || holderRef.get() == null) return false;
            return listView.getChildAt(position - listView.getFirstVisiblePosition()) != null;
        }

        @Override
        public void onStart() {

            if (isItemVisible()) {
                holderRef.get().icon.setImageResource(R.mipmap.ic_download_state_downloading);
                holderRef.get().statusView.setText(STATUS_DOWNLOADING);
                holderRef.get().statusView.setTextColor(DisplayUtils.getColor2(R.color.color_fb4343));
                holderRef.get().statusView.setSelected(false);
            }

        }
    }

    /**
     * Switches a visible row to the waiting display when the downloader reports it is queued.
     */
    private static class WaitingStateListener implements IPolyvDownloaderWaitingListener {
        private WeakReference<ListView> listViewRef2;
        private WeakReference<ViewHolder> holderRef;
        private int position;

        WaitingStateListener(ListView listView, ViewHolder holder, int position) {
            this.listViewRef2 = new WeakReference<>(listView);
            this.holderRef = new WeakReference<>(holder);
            this.position = position;
        }

        private boolean isItemVisible() {
            ListView listView = listViewRef2.get();
            if (listView == null || holderRef.get() == null) return false;
            return listView.getChildAt(position - listView.getFirstVisiblePosition()) != null;
        }

        @Override
        public void onEnterWaiting() {
            if (isItemVisible()) {
                holderRef.get().icon.setImageResource(R.mipmap.ic_download_state_wait);
                holderRef.get().statusView.setText(STATUS_WAITING);
                holderRef.get().statusView.setTextColor(DisplayUtils.getColor2(R.color.color_009844));
                holderRef.get().statusView.setSelected(true);
            }
        }
    }

    /**
     * These texts are compared back against status views to read a row's state, so each must stay
     * distinct.
     */
    private static final String STATUS_FINISHED = "已下载";
    private static final String STATUS_DOWNLOADING = "正在下载";
    private static final String STATUS_PAUSED = "暂停下载";
    private static final String STATUS_WAITING = "等待下载";

    /**
     * Non-static so bindListeners can pass the adapter's listView and context to the static
     * listener classes.
     */
    private class ViewHolder {
        TextView titleView;
        TextView statusView;
        TextView sizeView;
        ProgressBar progressBar;
        ImageView icon;

        CheckBox checkBox;
        LinearLayout statusLayout;

        /**
         * Each listener gets this holder and the adapter position; the progress listener also gets
         * the list so it can remove the row when the download finishes.
         */
        public void bindListeners(PolyvDownloader downloader, PolyvDownloadInfo info, int position, List<PolyvDownloadInfo> list) {
            downloader.setPolyvDownloadSpeedListener(new
                    SpeedListener(listView, this, downloader, position));
            downloader.setPolyvDownloadProressListener2(new
                    ProgressListener(context, listView, this, info, position, list));
            downloader.setPolyvDownloadStartListener2(new
                    StartStateListener(listView, this, position));
            downloader.setPolyvDownloadWaitingListener(new
                    WaitingStateListener(listView, this, position));
        }
    }

    /**
     * Chooses its action from the current status text, so the display state set elsewhere decides
     * whether a tap pauses or starts.
     */
    private class DownloadClickListener implements View.OnClickListener {
        private PolyvDownloadInfo info;
        private ImageView statusIcon;
        private TextView statusText;

        public DownloadClickListener(PolyvDownloadInfo info, ImageView statusIcon, TextView statusText) {
            this.info = info;
            this.statusIcon = statusIcon;
            this.statusText = statusText;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            // Looked up at tap time by the same key, so the tap acts on the downloader the manager
            // currently holds for this video.
            final PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(),
                    info.getBitrate(), info.getFileType());

            if (statusText.getText().equals(STATUS_FINISHED))
                return; //下载完成状态,点击没有反应
            else if (statusText.getText().equals(STATUS_DOWNLOADING)
                    || statusText.getText().equals(STATUS_WAITING)) {
                // The row shows paused before the downloader is stopped, then the bytes fetched so
                // far are reported.
                statusText.setText(STATUS_PAUSED);
                statusText.setSelected(true);
                statusText.setTextColor(DisplayUtils.getColor2(R.color.color_fb4343));
                statusIcon.setImageResource(R.mipmap.ic_download_state_pause);
                downloader.stop();

                reportDownloadProgress(info);
            } else {
                // Any other text, paused included, leads to a start; entries with a classroom id
                // first ask the server, and only a successful reply starts the download, while an
                // error is shown as a toast.
                Gson _gson = new Gson();
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean = _gson
                        .fromJson(info.getClassesCourse(), CourseDetailsBean.DataBean.CourseBean.ChapterBean
                                .ListBean.class);
                if (bean != null && bean.getClassroom_id() != null) {
                    PostRequest postRequest = OkGo.post("https://api.coursehost" +
                            ".example/mv1/flow/check-play-status").tag(DownloadClickListener.this.getClass().getSimpleName());
                    postRequest.params("classroom_id", bean.getClassroom_id());
                    postRequest.execute(new DataCallback(context) {
                        @Override
                        public void onDataSuccess(String json) {
                            statusText.setText(STATUS_DOWNLOADING);
                            statusText.setSelected(false);
                            statusText.setTextColor(DisplayUtils.getColor2(R.color.color_fb4343));
                            statusIcon.setImageResource(R.mipmap.ic_download_state_downloading);
                            downloader.start(context);

                        }

                        @Override
                        public void onDataError(String error) {
                            ToastUtils2.show(error);

                        }
                    });
                } else {
                    // Without a parsed entry or classroom id the download starts at once, with no
                    // server check.
                    statusText.setText(STATUS_DOWNLOADING);
                    statusText.setSelected(false);
                    statusText.setTextColor(DisplayUtils.getColor2(R.color.color_fb4343));
                    statusIcon.setImageResource(R.mipmap.ic_download_state_downloading);
                    downloader.start(context);
                }
            }
        }
    }

    /**
     * Called from ProgressListener.removeItem after a finished download's row has been taken out
     * of the list.
     */
    public interface OnDownloadDeleteListener {
        void onDownloadDeleted(PolyvDownloadInfo deletedInfo);
    }

}
