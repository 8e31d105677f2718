/*
 * Shows a two-level expandable list of chapters and lessons in which the user picks lessons to
 * download. Chapter rows toggle their lessons open and shut through the base adapter's expand and
 * collapse, with an arrow turned to match. Lesson rows show the name, a divider, a background
 * chosen by the lesson's place in its chapter, a checkbox and a download-state label. Taps on a
 * lesson row are passed to the host's child-click listener, which decides what checking a lesson
 * means.
 */
package com.app.wkzx.update.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.wkzx.R;
import com.app.wkzx.update.entity.CourseEntity;
import com.app.wkzx.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CheckDownloadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each item's getItemType must return one of these values. Type 0 items are cast to
     * ChapterBean and type 1 items to ListBean, so an item carrying the wrong type fails with a
     * ClassCastException.
     */
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_LESSON = 1;

    public CheckDownloadAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.adapter_check_down_item_1);
        addItemType(TYPE_LESSON, R.layout.adapter_check_down_item_2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_CHAPTER:
                final CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean) item;
                holder.setText(R.id.tv_title, chapter.getName());
                // The position is read at click time, not at bind time, because expanding or
                // collapsing an earlier chapter shifts the positions of the rows after it.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();

                        if (chapter.isExpanded()) {

                            // Rotation 0 marks a collapsed chapter and 90 an expanded one. The
                            // arrow is turned here at once because collapse and expand change only
                            // the rows below.
                            holder.getView(R.id.iv_arrow_right).setRotation(0);
                            collapse(pos);
                        } else {
                            holder.getView(R.id.iv_arrow_right).setRotation(90);
                            expand(pos);
                        }
                    }
                });
                // The rotation is set again on every bind because recycled rows keep the angle of
                // the chapter they showed before.
                holder.getView(R.id.iv_arrow_right).setRotation(chapter.isExpanded() ? 90 : 0);
                break;
            case TYPE_LESSON:
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean lessonEntity = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) item;
                holder.setText(R.id.tv_title_item2, lessonEntity.getName());
                holder.addOnClickListener(R.id.ll_item2);
                LinearLayout linearLayout = holder.getView(R.id.ll_item2);
                // The first two branches give the same result, so the divider is shown only for
                // lessons that are not first in their chapter.
                if (lessonEntity.isFirst() && lessonEntity.isEnd()) {
                    holder.getView(R.id.view_line).setVisibility(View.GONE);
                } else if (lessonEntity.isFirst()) {
                    holder.getView(R.id.view_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                // The last lesson of a chapter gets the e9 shape background and every other lesson
                // gets the ver_e9 variant.
                if (lessonEntity.isEnd()) {
                    linearLayout.setBackground(DisplayUtils.getDrawable2(R.drawable.shape_4dp_bg_color_e9));
                } else {
                    linearLayout.setBackground(DisplayUtils.getDrawable2(R.drawable.shape_4dp_bg_color_ver_e9));
                }
                CheckBox checkBox = holder.getView(R.id.cb_down_item);
                // A downloadState of 1 or 2 overrides this value. For example, a lesson with state
                // 2 and isChecked false still shows ticked, with the "已缓存" label.
                checkBox.setChecked(lessonEntity.isChecked());
                TextView textView = holder.getView(R.id.tv_play_item2);
                if (lessonEntity.getDownloadState() == 2) {
                    textView.setText("已缓存");
                    textView.setTextColor(DisplayUtils.getColor2(R.color.color_528afd));
                    textView.setVisibility(View.VISIBLE);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(true);
                } else if (lessonEntity.getDownloadState() == 1) {
                    textView.setText("下载中");
                    textView.setTextColor(DisplayUtils.getColor2(R.color.color_fb4343));
                    textView.setVisibility(View.VISIBLE);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(true);

                } else {
                    // Any other state hides the label and leaves the checkbox with the entity's
                    // own checked value.
                    textView.setVisibility(View.GONE);
                    checkBox.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
