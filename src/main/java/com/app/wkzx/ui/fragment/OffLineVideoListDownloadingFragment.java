/*
 * Lists downloads that are not yet complete and starts new Polyv downloads for course sections.
 * loadDownloadingVideos reads the download database, keeps records below 100 percent, and decodes
 * each record's stored course JSON into a list item. A download begins when the adapter calls
 * requestDownload, which keeps the bean in currentBean and asks the presenter for the chapter. The
 * presenter was built with this fragment as its VideoView, and in showVideo the fragment sets the
 * vid and requests storage permission. downloadVideo then fetches the video info, stores a record
 * and starts the downloader. Edit mode, select-all and delete work on the items' select flags as
 * in the finished list.
 */
package com.app.wkzx.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.wkzx.presenter.CourseDetailsPresenter;
import com.app.wkzx.presenter.ChapterListView;
import com.app.wkzx.ui.adapter.OffLineVideoListDownloadingAdapter;
import com.app.wkzx.utils.ToastUtils3;
import com.app.wkzx.view.VideoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.player.utils.LoadVideoInfoTask;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OffLineVideoListDownloadingFragment extends BaseFragment implements VideoView, OffLineVideoListDownloadingAdapter.DownloadCallback {
    /**
     * getInstance reuses this cached fragment and onDestroyView clears it.
     */
    private static OffLineVideoListDownloadingFragment instance;
    @BindView(R.id.rv_Video_List)
    RecyclerView rvVideoList;
    @BindView(R.id.tv_All_Select)
    TextView tvAllSelect;
    @BindView(R.id.tv_Delete)
    TextView tvDelete;
    @BindView(R.id.ll_Editor)
    LinearLayout llEditor;
    Unbinder unbinder;
    private OffLineVideoListDownloadingAdapter adapter;
    private boolean editMode;
    private ChapterListView presenter;
    /**
     * Set by requestDownload and read later by showVideo and the permission callback, so
     * requestDownload must run before them.
     */
    private CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean currentBean;
    private PolyvDownloadSQLiteHelper downloadHelper;

    public static OffLineVideoListDownloadingFragment getInstance() {
        if (instance == null) {
            instance = new OffLineVideoListDownloadingFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.off_line_video_list;
    }

    /**
     * Keeps every record whose truncated progress is not exactly 100; for example, percent 999 of
     * total 1000 gives 99 and is kept. A total of 0 counts as 0 progress, and a null input returns
     * null.
     */
    private List<PolyvDownloadInfo> filterUnfinished(List<PolyvDownloadInfo> all){
        if (all == null) {
            return null;
        }
        List<PolyvDownloadInfo> infos = new ArrayList<>();
        for (PolyvDownloadInfo downloadInfo : all) {
            long total = downloadInfo.getTotal();
            long percent = downloadInfo.getPercent();
            int progress = total == 0 ? 0 : (int) (percent * 100 / total);
            if (progress != 100) {
                infos.add(downloadInfo);
            }
        }

        return infos;
    }

    // 将下载完成的视频排除掉
    private List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> loadDownloadingVideos() {
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> list = new ArrayList<>();
        List<PolyvDownloadInfo> all = PolyvDownloadSQLiteHelper.getInstance(getActivity()).getAll();
        all = filterUnfinished(all);
        Gson gsonHelper = new Gson();
        for (PolyvDownloadInfo downloadInfo : all) {
            // Records with no stored course JSON are left out of the list.
            if (downloadInfo.getClassesCourse() == null) {
                continue;
            }
            // downloadVideo wrote this JSON through setClassesCourse, so each item is the bean
            // that started its download.
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = gsonHelper.fromJson(downloadInfo.getClassesCourse(), CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean.class);
            list.add(listBean);
        }

        return list;
    }

    /**
     * Asks for storage read and write permission. The handler passed to .onGranted(...) downloads
     * currentBean. The handler passed to .onDenied(...) does nothing.
     */
    private void requestPermissionAndDownload() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
                        // The dialog text puts the readable names of the requested permissions,
                        // one per line, into the rationale string resource.
                        String message = context.getString(R.string.message_permission_rationale,
                                TextUtils.join("\n", com.yanzhenjie.permission.runtime.Permission.transformText(context, permissions)));
                        // The dialog cannot be cancelled, so the user must pick a button: execute
                        // resumes the permission request and cancel ends it.
                        new AlertDialog.Builder(context, R.style.dialogTheme)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setMessage(message)
                                .setPositiveButton("同意",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                executor.execute();
                                            }
                                        })
                                .setNegativeButton("拒绝",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                executor.cancel();
                                            }
                                        })
                                .create()
                                .show();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        downloadVideo(currentBean);
                        adapter.notifyDataSetChanged();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                    }
                })
                .start();
    }

    @SuppressLint("WrongConstant")
    private void downloadVideo(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean) {
        String videoId = listBean.getVid();
        String name = listBean.getName();
        // Runs LoadVideoInfoTask for the vid passed to execute below, and does all remaining work
        // in this listener once the video info arrives.
        LoadVideoInfoTask task = new LoadVideoInfoTask(new LoadVideoInfoTask.GetDownloadInfoListener() {
            @Override
            public void onGetInfo(PolyvVideoVO getInfo) {
                // 请求错误
                if (getInfo == null) {
                    ToastUtils.show("获取下载信息失败，请重试", 0);
                    return;
                }

                // A null error code is handled like "0", so only a present non-zero code stops
                // here. The Chinese tip is shown unless it is empty, in which case the English one
                // is used.
                if (getInfo.getPlayerErrorCode() != null && !getInfo.getPlayerErrorCode().equals("0")) {
                    String playerErrorTipsZhCn = getInfo.getPlayerErrorTipsZhCn();
                    String playerErrorTipsEn = getInfo.getPlayerErrorTipsEn();
                    ToastUtils3.d("视频错误状态码: " + getInfo.getPlayerErrorCode());
                    ToastUtils3.d("视频错误提示: " + playerErrorTipsZhCn);
                    ToastUtils.show(TextUtils.isEmpty(playerErrorTipsZhCn) ? playerErrorTipsEn : playerErrorTipsZhCn, 1);
                    return;
                }

                // The bitrate is the number of bitrate names for the video's dfNum, so three names
                // give bitrate 3 and no names leave it at 0. The same value sizes the file, is
                // stored in the record and selects the downloader.
                String[] btNames = PolyvBitRate.getBitRateNameArray(getInfo.getDfNum());
                int bitrate = 0;
                if (btNames != null) {
                    bitrate = btNames.length;
                }
                long fileSize = getInfo.getFileSizeMatchVideoType(bitrate, 0);// 获取指定码率的文件大小

                PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(videoId, getInfo.getDuration(), fileSize, bitrate, name);
                downloadInfo.setFileType(0);
                // The whole bean goes into the record as JSON, which both list fragments decode to
                // rebuild their rows.
                downloadInfo.setClassesCourse(new Gson().toJson(listBean));

                // 将下载信息存入数据库并开始加入下载队列
                if (downloadHelper != null && !downloadHelper.isAdd(downloadInfo)) {
                    downloadHelper.insert(downloadInfo);
                    PolyvDownloaderManager.getPolyvDownloader(videoId, bitrate, downloadInfo.getFileType()).start(getActivity());
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The vid is the task's only argument.
        task.execute(new String[]{videoId});
    }

    @Override
    public void refreshList() {
        OffLineVideoListDownloadFragment downloadFragment = OffLineVideoListDownloadFragment.getInstance();
        downloadFragment.refreshData();
    }

    public void setEditMode(boolean mode) {
        editMode = mode;
        if (editMode) {
            // Entering edit mode pauses all OkDownload tasks before items can be selected.
            com.lzy.okserver.OkDownload.getInstance().pauseAll();
            llEditor.setVisibility(View.VISIBLE);
        } else {
            llEditor.setVisibility(View.GONE);
            // Leaving edit mode clears every select flag; an empty list keeps the editor bar
            // hidden either way.
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelect(false);
            }
            adapter.notifyDataSetChanged();
        }
        if (adapter != null && adapter.getData().size() == 0) {
            llEditor.setVisibility(View.GONE);
        }

    }

    @Override
    public void requestDownload(int classroomIndex, int chapterIndex, int sectionIndex, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean child) {
        currentBean = child;
        presenter.playChapter(Integer.parseInt(child.getClassroom_id()), classroomIndex, chapterIndex, sectionIndex, getActivity());
    }

    @Override
    protected void initView() {
        // downloadVideo and deleteSelected use this helper, so initView must run before either of
        // them.
        downloadHelper = PolyvDownloadSQLiteHelper.getInstance(getActivity());

        presenter = new CourseDetailsPresenter(this);

        adapter = new OffLineVideoListDownloadingAdapter(R.layout.offline_video_list_downloading_item, loadDownloadingVideos(), getActivity());
        // This fragment receives the adapter's DownloadCallback calls, such as requestDownload.
        adapter.setDownloadCallback(this);
        rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        View emptyView = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon = emptyView.findViewById(R.id.img_Icon);
        TextView tvTip = emptyView.findViewById(R.id.tv_Tip);
        imgIcon.setImageResource(R.mipmap.video_default_icon);
        tvTip.setText("还没有相关视频哦，快去下载吧~");
        adapter.setEmptyView(emptyView);
        rvVideoList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (editMode) {
                    // Toggles the tapped item's select flag, but only in edit mode.
                    if (OffLineVideoListDownloadingFragment.this.adapter.getData().get(position).isSelect()) {
                        OffLineVideoListDownloadingFragment.this.adapter.getData().get(position).setSelect(false);
                    } else {
                        OffLineVideoListDownloadingFragment.this.adapter.getData().get(position).setSelect(true);
                    }
                    OffLineVideoListDownloadingFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Also releases the presenter created in initView.
        presenter.onDestroy();
        instance = null;
    }


    @SuppressLint("WrongConstant")
    private void deleteSelected() {
        List<PolyvDownloadInfo> infos = PolyvDownloadSQLiteHelper.getInstance(getActivity()).getAll();
        Iterator<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> iterator = adapter.getData().iterator();
        while (iterator.hasNext()) {
            while (iterator.hasNext()) {
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = iterator.next();
                if (listBean.isSelect()) {
                    boolean matched = false;
                    for (PolyvDownloadInfo info : infos) {
                        if (info.getVid().equals(listBean.getVid())) {
                            matched = true;
                            PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate(), info.getFileType()).deleteVideo();
                            downloadHelper.delete(info);
                        }
                    }
                    if (matched) {
                        // Removal happens after the inner loop, so Iterator.remove is called at
                        // most once per item even when several records match.
                        iterator.remove();
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showVideo(VideoBean bean) {
        currentBean.setVid(bean.getData().getVid());
        requestPermissionAndDownload();
    }

    @OnClick({R.id.tv_All_Select, R.id.tv_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_All_Select:
                // Marks every listed item so that delete acts on all of them.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setSelect(true);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_Delete:
                deleteSelected();
                break;
        }
    }
}
