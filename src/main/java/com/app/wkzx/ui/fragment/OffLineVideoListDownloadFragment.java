/*
 * Shows the finished offline videos as a selectable list built from the Polyv download database.
 * loadFinishedVideos reads every download record and keeps those at 100 percent through
 * filterFinished. It decodes each kept record's stored course JSON into a list item and tags it
 * with the record's vid. initView fills the adapter once and wires the taps, and refreshData
 * reruns the same query later. Edit mode shows the editor bar, where select-all and delete act on
 * each item's select flag, and deleteSelected removes both the video files and the database rows.
 */
package com.app.wkzx.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseFragment;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.ui.activity.OffLinePlayVideoActivity;
import com.app.wkzx.ui.adapter.OffLineVideoListDownloadAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OffLineVideoListDownloadFragment extends BaseFragment {
    /**
     * getInstance reuses this cached fragment and onDestroyView resets it to null, so a call after
     * the view is gone builds a fresh fragment.
     */
    private static OffLineVideoListDownloadFragment instance;
    @BindView(R.id.rv_Video_List)
    RecyclerView rvVideoList;
    @BindView(R.id.tv_All_Select)
    TextView tvAllSelect;
    @BindView(R.id.tv_Delete)
    TextView tvDelete;
    @BindView(R.id.ll_Editor)
    LinearLayout llEditor;
    Unbinder unbinder;
    private OffLineVideoListDownloadAdapter adapter;
    /**
     * True while items can be selected; item taps toggle selection only while this is set.
     */
    private boolean editMode;
    private PolyvDownloadSQLiteHelper downloadHelper;

    public static OffLineVideoListDownloadFragment getInstance() {
        if (instance == null) {
            instance = new OffLineVideoListDownloadFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.off_line_video_list;
    }

    /**
     * Splits records by whole-number progress: with isFinished true it keeps records at exactly
     * 100, otherwise it keeps all the others. A null input yields null and an empty input yields
     * an empty list.
     */
    private List<PolyvDownloadInfo> filterFinished(List<PolyvDownloadInfo> all, boolean isFinished){
        if (all == null) {
            return null;
        }
        List<PolyvDownloadInfo> infos = new ArrayList<>();
        for (PolyvDownloadInfo downloadInfo : all) {
            long total = downloadInfo.getTotal();
            long percent = downloadInfo.getPercent();
            // Integer arithmetic truncates, so percent 1023 of total 1024 gives 99 and counts as
            // unfinished, while 512 of 1024 gives 50. A total of 0 is read as 0 progress instead
            // of dividing by zero.
            int progress = total == 0 ? 0 : (int) (percent * 100 / total);
            if (progress == 100) {
                if (isFinished) {
                    infos.add(downloadInfo);
                }
            } else {
                if (!isFinished) {
                    infos.add(downloadInfo);
                }
            }
        }

        return infos;
    }

    // 只保留下载完成的视频
    private List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> loadFinishedVideos() {
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> list = new ArrayList<>();
        List<PolyvDownloadInfo> all = PolyvDownloadSQLiteHelper.getInstance(getContext()).getAll();
        all = filterFinished(all, true);
        Gson gsonHelper = new Gson();
        // Records with no stored course JSON are skipped, so they never appear in this list.
        for (PolyvDownloadInfo downloadInfo : all) {
            if (downloadInfo.getClassesCourse() == null) {
                continue;
            }
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean = gsonHelper.fromJson(downloadInfo.getClassesCourse(), CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean.class);
            // The vid comes from the download record, and deleteSelected matches against it and
            // the player receives it.
            listBean.setVid(downloadInfo.getVid());
            list.add(listBean);
        }

        return list;
    }

    /**
     * Reloads the finished list from the database and needs initView to have created the adapter
     * first. The downloading tab's refreshList calls it.
     */
    public void refreshData() {
        adapter.setNewData(loadFinishedVideos());
    }

    /**
     * Leaving edit mode clears every select flag, so a later delete does not act on earlier
     * choices.
     */
    public void setEditMode(boolean mode) {
        editMode = mode;
        if (editMode) {
            llEditor.setVisibility(View.VISIBLE);
        } else {
            llEditor.setVisibility(View.GONE);
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setSelect(false);
            }
            adapter.notifyDataSetChanged();
        }
        // An empty list keeps the editor bar hidden even when edit mode is switched on.
        if (adapter != null && adapter.getData().size() == 0) {
            llEditor.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView() {
        downloadHelper = PolyvDownloadSQLiteHelper.getInstance(getActivity());

        adapter = new OffLineVideoListDownloadAdapter(R.layout.offline_video_list_download_item, loadFinishedVideos());
        rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        View emptyView = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon = emptyView.findViewById(R.id.img_Icon);
        TextView tvTip = emptyView.findViewById(R.id.tv_Tip);
        imgIcon.setImageResource(R.mipmap.video_default_icon);
        tvTip.setText("还没有相关视频哦，快去下载吧~");
        adapter.setEmptyView(emptyView);
        rvVideoList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the status icon opens offline playback of that row's bean; taps
                    // elsewhere on the row go to the item click listener below.
                    case R.id.img_Download_Status_Icon:
                        OffLinePlayVideoActivity.start(getActivity(), OffLineVideoListDownloadFragment.this.adapter.getData().get(position));
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (editMode) {
                    // Flips the tapped item's select flag and redraws; outside edit mode the tap
                    // does nothing.
                    if (OffLineVideoListDownloadFragment.this.adapter.getData().get(position).isSelect()) {
                        OffLineVideoListDownloadFragment.this.adapter.getData().get(position).setSelect(false);
                    } else {
                        OffLineVideoListDownloadFragment.this.adapter.getData().get(position).setSelect(true);
                    }
                    OffLineVideoListDownloadFragment.this.adapter.notifyDataSetChanged();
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
        // Releases the ButterKnife bindings made in onCreateView, which nulls the view fields.
        unbinder.unbind();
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
                    boolean removed = false;
                    for (PolyvDownloadInfo info : infos) {
                        if (info.getVid().equals(listBean.getVid())) {
                            if (!removed) {
                                // The removed flag guards this call because Iterator.remove may
                                // run only once per call to next.
                                iterator.remove();
                                removed = true;
                            }
                            PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate(), info.getFileType()).deleteVideo();
                            downloadHelper.delete(info);
                        }
                    }
                }
            }
        }
        // A single redraw after all removals rebinds the whole list.
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.tv_All_Select, R.id.tv_Delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_All_Select:
                // Marks every item, so a following delete removes all listed videos that have
                // records.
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
