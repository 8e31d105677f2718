/*
 * Shows downloaded Polyv videos grouped into courses and chapters, and lets the user open, delete
 * or bulk-delete them. Download records are read from the Polyv SQLite helper and filtered by
 * progress according to the "isFinished" argument. They are kept in downloads and regrouped by
 * buildCourseList into courseList, which is the list the adapter shows. Every change to downloads
 * is followed by rebuilding or editing courseList, then notifying the adapter and refreshing the
 * empty view. initView runs from onActivityCreated, after onCreateView has set rootView, and must
 * run before any public method, since they all use the views, lists and adapter it creates.
 */
package com.app.wkzx.update.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.base.MainActivity;
import com.app.wkzx.update.adapter.PolyvDownloadListViewAdapter;
import com.app.wkzx.update.entity.CourseEntity;
import com.app.wkzx.update.ui.DownloadVideoActivity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.FileUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PolyvDownloadFragment extends Fragment {
    /**
     * Raw download records that courseList is built from; deleteCourse finds entries here by vid
     * and deleteDownload removes them by index.
     */
    private List<PolyvDownloadInfo> downloads;
    /**
     * Rows shown by the adapter, one per course; the adapter is given this same list object, so it
     * is cleared and refilled in place rather than reassigned.
     */
    private List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean> courseList;
    private View rootView;
    private RecyclerView recyclerView;
    private LinearLayout toolbarLayout;
    private LinearLayout bottomLayout;
    private RelativeLayout editLayout;
    private TextView cacheTotalText, deleteButton;
    private CheckBox selectAllBox;
    private PolyvDownloadListViewAdapter adapter;
    private PolyvDownloadSQLiteHelper dbHelper;
    /**
     * Sum of getPercent over all records seen by the last filterByFinished call, shown by
     * updateStorageInfo; only that filter recomputes it.
     */
    private long downloadedBytes;
    /**
     * Set by setEditMode; the click handlers read it to choose between checking rows and opening
     * or deleting them.
     */
    public boolean isEditMode = false;

    /**
     * Switching mode in either direction clears every check and flags each row so the adapter can
     * show or hide its checkbox.
     */
    public void setEditMode(boolean mode) {
        isEditMode = mode;
        editLayout.setVisibility(mode ? View.VISIBLE : View.GONE);
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean : courseList) {
            courseBean.setChecked(false);
            courseBean.setEdit(mode);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns null for null input. It also sets downloadedBytes to the sum of every item's
     * getPercent value, whether or not the item is kept.
     */
    private List<PolyvDownloadInfo> filterByFinished(List<PolyvDownloadInfo> items, boolean finished) {
        if (items == null) {
            return null;
        } else {
            downloadedBytes = 0;
            List<PolyvDownloadInfo> result = new ArrayList();
            for (PolyvDownloadInfo info : items) {
                long current = info.getPercent();
                long total = info.getTotal();
                downloadedBytes += current;
                // The percentage is computed in long arithmetic before the int cast. For example,
                // 512 of 1024 bytes gives 50 and 1024 of 1024 gives 100. A zero total counts as 0,
                // so that item is treated as unfinished.
                int progress = total == 0 ? 0 : (int) (current * 100 / total);
                boolean addToResult = false;
                // Only exactly 100 counts as finished; an item is kept when that state matches the
                // requested flag.
                if (progress == 100) {
                    if (finished)
                        addToResult = true;
                } else {
                    if (!finished)
                        addToResult = true;
                }
                if (addToResult)
                    result.add(info);
            }
            return result;
        }
    }

    /**
     * Updates only the row at position, then scans every row so the delete button stays enabled
     * while any row is checked; for example, unchecking the only checked row disables it.
     */
    private void setItemChecked(int position, boolean checked) {
        boolean hasChecked = false;
        for (int i = 0; i < courseList.size(); i++) {
            if (i == position) {
                courseList.get(i).setChecked(checked);
            }
            if (courseList.get(i).isChecked()) {
                hasChecked = true;
            }
        }
        deleteButton.setEnabled(hasChecked);
    }

    /**
     * Unlike setItemChecked this redraws the adapter, and the delete button simply follows the new
     * state.
     */
    private void setAllChecked(boolean checked) {
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean : courseList) {
            courseBean.setChecked(checked);
        }
        adapter.notifyDataSetChanged();
        deleteButton.setEnabled(checked);
    }

    /**
     * The empty placeholder is visible exactly when courseList has no rows.
     */
    private void updateEmptyView() {
        rootView.findViewById(R.id.ll_empty).setVisibility(courseList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void initView() {
        // True makes this instance list finished downloads, false unfinished ones; the fragment
        // must be created with arguments.
        boolean isfinish = getArguments().getBoolean("isFinished");
        recyclerView = rootView.findViewById(R.id.lv_download);
        editLayout = rootView.findViewById(R.id.ll_edit);
        deleteButton = rootView.findViewById(R.id.tv_download_del_start);
        selectAllBox = rootView.findViewById(R.id.cb_download_del_select_all);
        cacheTotalText = rootView.findViewById(R.id.use_cache_total);
        downloads = new ArrayList<>();
        courseList = new ArrayList<>();
        // downloads must be filled before buildCourseList runs, because that method reads it.
        downloads.addAll(filterByFinished(PolyvDownloadSQLiteHelper.getInstance(getContext()).getAll(), isfinish));
        courseList.addAll(buildCourseList());
        adapter = new PolyvDownloadListViewAdapter(courseList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        updateEmptyView();
        // Runs after the filter so that downloadedBytes reflects the records just loaded.
        updateStorageInfo();
        rootView.findViewById(R.id.to_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP returns to an existing MainActivity in the task instead of stacking a
                // new one, and the host activity is then finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Checkbox taps change the selection only in edit mode.
                if (view.getId() == R.id.polyv_down_cb) {
                    if (isEditMode) {
                        setItemChecked(position, ((CheckBox) view).isChecked());
                    }
                } else if (view.getId() == R.id.iv_delete_polyv_video) {
                    AlertDialog dialog = new AlertDialog.Builder(getActivity())
                            .setMessage("是否要删除视频?")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Edit mode is checked again at confirm time, so a single-row
                                    // delete is dropped if edit mode was switched on while the
                                    // dialog was open.
                                    if (!isEditMode) {
                                        deleteCourse(position);
                                    }
                                }
                            })
                            .setNegativeButton("取消", null).create();
                    dialog.show();
                    // Colours are set after show because AlertDialog only creates its buttons once
                    // the dialog is shown.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(DisplayUtils.getColor2(R.color.black));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(DisplayUtils.getColor2(R.color.black));
                } else {
                    // Any other child view opens the course's videos, but only outside edit mode.
                    CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean =
                            (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) adapter.getItem(position);
                    if (!isEditMode)
                        DownloadVideoActivity.start(getActivity(), courseBean);

                }
            }
        });
        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no rows the box is forced back off. That re-enters this listener with
                // false, which sets it off again without a state change, so the calls stop.
                if (courseList.size() > 0) {
                    setAllChecked(isChecked);
                } else {
                    selectAllBox.setChecked(false);
                }
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEditMode) {
                    // This guards on downloads, not on the checked rows; with nothing checked,
                    // confirming deletes nothing.
                    if (downloads.size() == 0) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("是否要删除已下载的视频?").
                            setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Walks from the end because deleteCourse removes row i from
                                    // courseList, which would shift the indices of rows not yet
                                    // visited.
                                    for (int i = courseList.size() - 1; i >= 0; i--) {
                                        if (courseList.get(i).isChecked()) {
                                            deleteCourse(i);
                                        }
                                    }
                                }
                            })
                            .setNegativeButton("取消", null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(DisplayUtils.getColor2(R.color.black));
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(DisplayUtils.getColor2(R.color.black));
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Appends one record and regroups everything, so the item joins an existing course and chapter
     * when the ids match. The record is not run through the finished filter, and downloadedBytes
     * is left unchanged.
     */
    public void addDownload(PolyvDownloadInfo item) {
        downloads.add(item);
        courseList.clear();
        courseList.addAll(buildCourseList());
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @SuppressLint("WrongConstant")
    public void deleteDownload(int position) {
        PolyvDownloadInfo info = downloads.remove(position);
        PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate(), info.getFileType()).deleteVideo();
        dbHelper.delete(info);
    }

    /**
     * The label combines the formatted downloadedBytes with the free external storage size.
     */
    public void updateStorageInfo() {
        String externalStorageSize = AppUtils.getExternalStorageSize(getContext());
        String useStorage = FileUtils.formatFileSize(downloadedBytes);
        String content = String.format("已占内存%s,剩余空间%s", useStorage, externalStorageSize);
        cacheTotalText.setText(content);
    }

    /**
     * Groups downloads into courses by course id and, inside each course, into chapters by parent
     * id, parsing each record's getClassesCourse JSON into a video entry. For example, records for
     * A/chapter 1, A/chapter 2 and B/chapter 1 give course A with two chapters and videoNum 2,
     * plus course B with one. totalSize adds each record's file size, and course order follows the
     * first record seen for each course.
     */
    public List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean> buildCourseList() {
        List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean> list = new ArrayList<>();
        for (PolyvDownloadInfo info : downloads) {
            CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean video =
                    new Gson().fromJson(info.getClassesCourse(), CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean.class);
            CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course = null;
            CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter = null;
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean c : list) {
                if (c.getId().equals(video.getCourse_id())) {
                    course = c;
                }
            }
            // A course is created only when no earlier record used this id, so each course id
            // appears once in list.
            if (course == null) {
                course = new CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean();
                course.setId(video.getCourse_id());
                course.setName(video.getCourse_name());
                course.setChapter(new ArrayList<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean>());
                list.add(course);
            }
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean item : course.getChapter()) {
                if (item.getId().equals(video.getParent_id())) {
                    chapter = item;
                }
            }
            // Chapters follow the same rule within their course, so each parent id appears once
            // per course.
            if (chapter == null) {
                chapter = new CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean();
                chapter.setId(video.getParent_id());
                chapter.setName(video.getParent_name());
                chapter.setList(new ArrayList<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean>());
                course.getChapter().add(chapter);
            }
            chapter.getList().add(video);
            course.setVideoNum(course.getVideoNum() + 1);
            course.setTotalSize(course.getTotalSize() + info.getFilesize());
        }
        return list;
    }

    /**
     * Removes every download whose vid matches any video in the course's chapters, then drops the
     * course row; position must be a valid courseList index.
     */
    public void deleteCourse(int position) {
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : courseList.get(position).getChapter()) {
            if (chapter != null) {
                for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean video : chapter.getList()) {
                    // Scans backward because deleteDownload removes by index, and continues after
                    // a match so every record with that vid is removed.
                    for (int i = downloads.size() - 1; i >= 0; i--) {
                        if (downloads.get(i).getVid().equals(video.getVid())) {
                            deleteDownload(i);
                        }
                    }
                }
            }
        }
        courseList.remove(position);
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Reloads from the database keeping only finished items, and recomputes downloadedBytes
     * through the filter.
     */
    public void reloadDownloads() {
        downloads.clear();
        courseList.clear();
        downloads.addAll(filterByFinished(PolyvDownloadSQLiteHelper.getInstance(getContext()).getAll(), true));
        courseList.addAll(buildCourseList());
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The helper is stored for deleteDownload and is set before initView, so it exists by the
        // time any delete can run.
        dbHelper = PolyvDownloadSQLiteHelper.getInstance(getContext());
        initView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and returned again if the view is recreated, so initView's
        // lookups keep targeting the same tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.polyv_fragment_download, null);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
