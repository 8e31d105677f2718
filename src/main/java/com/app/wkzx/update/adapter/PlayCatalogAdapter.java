package com.app.wkzx.update.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.update.entity.CourseEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Play catalogue of one course, already flattened: chapters (type 0, ChapterBean) each followed by
 * their lessons (type 1, ListBean). The playing lesson is drawn in subjectColor; taps on a
 * lesson's play icon (iv_play) go to the child-click listener. inPlayer is true for the catalogue
 * laid over the player, whose dark background takes white text.
 */
public class PlayCatalogAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_LESSON = 1;

    private final boolean inPlayer;

    public PlayCatalogAdapter(List<MultiItemEntity> data, boolean inPlayer) {
        super(data);
        this.inPlayer = inPlayer;
        addItemType(TYPE_CHAPTER, R.layout.adapter_play_catalog_item_1);
        addItemType(TYPE_LESSON, R.layout.adapter_play_catalog_item_2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        int textColor = ContextCompat.getColor(mContext, inPlayer ? R.color.white : R.color.black);
        switch (item.getItemType()) {
            case TYPE_CHAPTER:
                holder.setText(R.id.tv_title, ((CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean) item).getName());
                holder.setTextColor(R.id.tv_title, textColor);
                break;
            case TYPE_LESSON:
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean lesson =
                        (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) item;
                holder.addOnClickListener(R.id.iv_play);
                holder.setText(R.id.tv_name, lesson.getName());
                holder.setTextColor(R.id.tv_name, lesson.isPlay() ? ContextCompat.getColor(mContext, R.color.subjectColor) : textColor);
                // The timeline line above a lesson is left out for a chapter's first lesson.
                holder.setVisible(R.id.view_line, !lesson.isFirst());
                break;
            default:
                break;
        }
    }
}
