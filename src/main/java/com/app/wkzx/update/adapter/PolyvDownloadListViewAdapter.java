package com.app.wkzx.update.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.update.entity.CourseEntity;
import com.app.wkzx.utils.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Downloaded videos grouped by course: name, video count and size on disk. In edit mode the row
 * shows its check box (polyv_down_cb), otherwise its delete icon (iv_delete_polyv_video); both,
 * and a tap on the row body (ll_course_item), go to the child-click listener.
 */
public class PolyvDownloadListViewAdapter extends BaseQuickAdapter<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean, BaseViewHolder> {

    public PolyvDownloadListViewAdapter(@Nullable List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean> data) {
        super(R.layout.adapter_polyv_download_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean item) {
        helper.addOnClickListener(R.id.polyv_down_cb, R.id.iv_delete_polyv_video, R.id.ll_course_item);
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_video_num, "共" + item.getVideoNum() + "个视频");
        helper.setText(R.id.tv_size, FileUtils.formatFileSize(item.getTotalSize()));
        helper.setGone(R.id.polyv_down_cb, item.isEdit());
        helper.setChecked(R.id.polyv_down_cb, item.isChecked());
        helper.setGone(R.id.iv_delete_polyv_video, !item.isEdit());
    }
}
