/*
 * Shows courses as an expandable list of chapters and lessons. A chapter row expands or collapses
 * its lessons through the base adapter's expand and collapse, with an arrow turned to match. It
 * shows its play marker only when it has lessons. A lesson row shows its name, a divider and a
 * background chosen by its place in the chapter. Taps on the lesson's play view go to the host's
 * child-click listener.
 */
package com.app.wkzx.update.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.app.wkzx.R;
import com.app.wkzx.update.entity.CourseEntity;
import com.app.wkzx.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CourseCardAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * getItemType decides the cast: type 0 items are treated as ChapterBean and type 1 items as
     * ListBean, so an item reporting the wrong type fails with a ClassCastException.
     */
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_LESSON = 1;

    public CourseCardAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.adapter_course_card_item_1);
        addItemType(TYPE_LESSON, R.layout.adapter_course_card_item_2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_CHAPTER:
                final CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean) item;
                holder.setText(R.id.tv_title, chapter.getName());

                // The play marker shows only for chapters with at least one lesson; a null or
                // empty list hides it.
                if (chapter.getList() != null && chapter.getList().size() != 0) {
                    holder.getView(R.id.tv_play_item1).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_play_item1).setVisibility(View.GONE);
                }
                // The click reads the adapter position at tap time, since expanding or collapsing
                // earlier chapters shifts later positions.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();

                        if (chapter.isExpanded()) {

                            // 0 degrees means collapsed and 90 means expanded; the arrow is turned
                            // at once because expanding or collapsing only changes the rows below.
                            holder.getView(R.id.iv_arrow_right).setRotation(0);
                            collapse(pos);
                        } else {
                            holder.getView(R.id.iv_arrow_right).setRotation(90);
                            expand(pos);
                        }
                    }
                });
                // The angle is set again on each bind so that recycled rows do not keep another
                // chapter's arrow state.
                holder.getView(R.id.iv_arrow_right).setRotation(chapter.isExpanded() ? 90 : 0);
                break;
            case TYPE_LESSON:
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean lessonEntity = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) item;
                holder.setText(R.id.tv_title_item2, lessonEntity.getName());
                // Only the play view is registered for clicks; a tap elsewhere on a lesson row is
                // not sent to the host.
                holder.addOnClickListener(R.id.tv_play_item2);
                LinearLayout linearLayout = holder.getView(R.id.ll_item2);
                // The first two branches give the same result, so the divider appears only for
                // lessons that are not first in their chapter.
                if (lessonEntity.isFirst() && lessonEntity.isEnd()) {
                    holder.getView(R.id.view_line).setVisibility(View.GONE);
                } else if (lessonEntity.isFirst()) {
                    holder.getView(R.id.view_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
                }
                // The last lesson of a chapter uses the e9 shape background, and the other lessons
                // use the ver_e9 variant.
                if (lessonEntity.isEnd()) {
                    linearLayout.setBackground(DisplayUtils.getDrawable2(R.drawable.shape_4dp_bg_color_e9));
                } else {
                    linearLayout.setBackground(DisplayUtils.getDrawable2(R.drawable.shape_4dp_bg_color_ver_e9));
                }


                break;
            default:
                break;
        }
    }
}
