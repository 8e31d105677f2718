/*
 * Shows the chapters and lessons of a course for managing downloaded video. Chapter rows only show
 * their name. Lesson rows switch between a play icon and a checkbox depending on the lesson's edit
 * flag. Taps on either view are passed to the host's child-click listener, which tells them apart
 * by view id.
 */
package com.app.wkzx.update.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.app.wkzx.R;
import com.app.wkzx.update.entity.CourseEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DownloadVideoAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_LESSON = 1;

    public DownloadVideoAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.adapter_video_down_item_1);
        addItemType(TYPE_LESSON, R.layout.adapter_video_down_item_2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_CHAPTER:
                final CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean) item;
                // Chapter rows get no click handling here, so this adapter never expands or
                // collapses them itself.
                holder.setText(R.id.tv_item1, chapter.getName());
               break;
            case TYPE_LESSON:
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean bean=(CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean)item;
                holder.setText(R.id.tv_item2,bean.getName());
                CheckBox checkBox=holder.getView(R.id.cb_down_item);
                ImageView imageView=(ImageView)holder.getView(R.id.iv_play);
                // Exactly one of the two views is visible: edit mode shows the checkbox and hides
                // the play icon, and normal mode does the reverse.
                checkBox.setVisibility(bean.isEdit()?View.VISIBLE:View.GONE);
                imageView.setVisibility(!bean.isEdit()?View.VISIBLE:View.GONE);
                // The checked state is applied on every bind, so recycled rows take the current
                // lesson's selection rather than an earlier one.
                checkBox.setChecked(bean.isChecked());
                // Both views are registered even though only one is visible at a time, so a tap
                // reaches the host in either mode.
                holder.addOnClickListener(R.id.cb_down_item);
                holder.addOnClickListener(R.id.iv_play);
                break;
            default:
                break;
        }
    }
}
