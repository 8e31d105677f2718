/*
 * Lists a course's chapters and their videos, taken from the serialized course in the launch
 * intent, and lets the user play a video or, in edit mode, check videos and delete their
 * downloads. initView reads the course and the saved download records, then setupAdapter flattens
 * chapters (type 0) and videos (type 1) into one list. The adapter, the checking methods and
 * deleteSelected all index that list by position. The edit button switches edit mode, which clears
 * every check mark and shows the delete bar. The delete button asks for confirmation before
 * deleteSelected removes the checked videos from the list, from the player's downloads and from
 * the download database.
 */
package com.app.wkzx.update.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.update.adapter.DownloadVideoAdapter;
import com.app.wkzx.update.entity.CourseEntity;
import com.app.wkzx.utils.DisplayUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;

import java.util.ArrayList;
import java.util.List;

public class DownloadVideoActivity extends BaseActivity {

    /**
     * Extra key written by start and read in initView; both sides must use the same key or the
     * course arrives as null.
     */
    private static final String COURSE_BEAN = "course_bean";

    @BindView(R.id.rv_downvideo)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)  TextView title;
    @BindView(R.id.tv_download_del_start)   TextView downDel;
    @BindView(R.id.tv_edit)     TextView tvEdit;
    @BindView(R.id.cb_download_del_select_all)  CheckBox checkBox;
    @BindView(R.id.ll_edit)     RelativeLayout ll_edit;

    private DownloadVideoAdapter adapter;

    /**
     * Gates both selection and deletion: outside edit mode, checkbox taps don't update any video
     * and deleteSelected removes nothing.
     */
    private boolean editMode = false;

    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean;

    /**
     * Flat list of chapter headers and video rows in display order; adapter positions index
     * straight into it, so it must stay in step with what the adapter shows.
     */
    private List<MultiItemEntity> items;

    private PolyvDownloadSQLiteHelper downloadHelper;
    /**
     * Download records loaded once in initView; deleteSelected matches them to videos by vid.
     */
    private List<PolyvDownloadInfo> downloadInfos;
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_download_video;
    }

    @Override
    public void initView() {
        // Records are loaded before setupAdapter, so they are in place before any delete can be
        // triggered.
        downloadHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        downloadInfos = downloadHelper.getAll();
        courseBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) getIntent().getSerializableExtra(COURSE_BEAN);
        if (courseBean != null) {
            title.setText(courseBean.getName());
        }
        setupAdapter();

        // Registered after setupAdapter because setAllChecked redraws through the adapter;
        // toggling the box checks or clears every video and swaps its label.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkBox.setText(isChecked ? "取消全选" : "全选");
                setAllChecked(isChecked);
            }
        });
    }

    /**
     * Stores the new state on the video at index, then scans every video row and enables the
     * delete button if at least one is checked. Example: with nothing checked, checking row 3
     * enables it, and unchecking row 3 again disables it. Header rows are skipped by item type, so
     * they are never cast to a video.
     */
    private void setItemChecked(int index,boolean isChecked) {
        boolean isAllChecked = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemType() == 1) {
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean
                        = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) items.get(i);
                if (i==index)
                    listBean.setChecked(isChecked);
                if (listBean.isChecked())
                    isAllChecked=true;
            }
        }
        downDel.setEnabled(isAllChecked);
    }

    /**
     * Walks the course's chapters instead of items, which reaches the same video objects that
     * setupAdapter put into the list, then redraws once. The delete button simply follows the new
     * state: on when everything is checked, off when everything is cleared.
     */
    private void setAllChecked(boolean isAllChecked) {
        if (courseBean != null && courseBean.getChapter() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean : courseBean.getChapter()) {
                if (chapterBean.getList() != null) {
                    for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean : chapterBean.getList()) {
                        listBean.setChecked(isAllChecked);
                    }
                }
            }
        }
        downDel.setEnabled(isAllChecked);
        adapter.notifyDataSetChanged();
    }

    private void setupAdapter() {
        // Chapters are tagged 0 and videos 1 in place, which is how the adapter and the other
        // methods tell rows apart. A course with chapters A (videos a1, a2) and B (video b1)
        // yields A, a1, a2, B, b1.
        items = new ArrayList<>();
        if (courseBean != null && courseBean.getChapter() != null)
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : courseBean.getChapter()) {
                chapter.setItemType(0);
                items.add(chapter);
                if (chapter.getList() != null)
                    for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean : chapter.getList()) {
                        listBean.setItemType(1);
                        items.add(listBean);
                    }
            }
        adapter = new DownloadVideoAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Checkbox taps only count in edit mode. The play button opens the player with the tapped
        // video plus the whole course, so the player can build its catalog and chain to the next
        // video.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.cb_down_item && editMode)
                setItemChecked(position, ((CheckBox) view).isChecked());
            if (view.getId() == R.id.iv_play) {
                DownloadVideoPlayActivity.start(DownloadVideoActivity.this, (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) adapter1.getItem(position),courseBean);
            }
        });
    }

    /**
     * A new dialog is built on each request; deletion runs only from the positive button, which
     * dismisses the dialog first.
     */
    private void showDeleteDialog() {
        dialogBuilder = new AlertDialog.Builder(this)
                .setMessage("删除当前选中的视频?")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    deleteSelected();
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        dialog = dialogBuilder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(DisplayUtils.getColor2(R.color.black));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(DisplayUtils.getColor2(R.color.black));
    }

    /**
     * Entry point for this screen; the course goes in as a Serializable extra under COURSE_BEAN.
     */
    public static void start(Context context,CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean) {
        Intent intent=new Intent(context,DownloadVideoActivity.class);
        intent.putExtra(COURSE_BEAN,courseBean);
        context.startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    public void deleteDownload(PolyvDownloadInfo polyvDownloadInfo) {
        PolyvDownloaderManager.clearPolyvDownload(polyvDownloadInfo.getVid(), polyvDownloadInfo.getBitrate(), polyvDownloadInfo.getFileType())
                .deleteVideo();
        downloadHelper.delete(polyvDownloadInfo);
    }

    public void deleteSelected() {
        // Iterates backwards so that removing entry i does not shift the indices still to be
        // visited. Each checked video is removed from items, and every download record with the
        // same vid is deleted.
        for (int i=items.size()-1;i>=0;i--) {
            if (items.get(i).getItemType() == 1) {
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean videoBean
                        = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) items.get(i);
                if (editMode&&videoBean.isChecked()){
                    items.remove(i);
                    for (PolyvDownloadInfo info : downloadInfos) {
                        if (info.getVid().equals(videoBean.getVid()))
                            deleteDownload(info);
                    }
                }
            }
        }
        // One full refresh after all removals, since positions have shifted.
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears every check mark and passes the mode to each video, so the adapter can show or hide
     * its checkbox; entering or leaving edit mode therefore always starts with nothing selected.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        ll_edit.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (courseBean != null && courseBean.getChapter() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean : courseBean.getChapter()) {
                if (chapterBean.getList() != null) {
                    for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean
                            : chapterBean.getList()) {
                        listBean.setChecked(false);
                        listBean.setEdit(this.editMode);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.img_Back, R.id.tv_download_del_start,R.id.tv_edit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_download_del_start:
                showDeleteDialog();
                break;
            case R.id.tv_edit:
                // The label is chosen from the old mode before it flips: entering edit mode shows
                // the cancel label, and leaving it restores the edit label.
                tvEdit.setText(editMode?"编辑":"取消");
                setEditMode(!editMode);
                break;
        }
    }
}
