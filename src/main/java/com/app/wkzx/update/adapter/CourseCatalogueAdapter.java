/*
 * Shows a course catalogue whose headers are ClassroomCourseTypeBean items and whose entries are
 * CourseBean items. Each header shows its name. Each entry shows its name and passes taps on its
 * audio and arrow views to the host's child-click listener.
 */
package com.app.wkzx.update.adapter;

import androidx.annotation.NonNull;

import com.app.wkzx.R;
import com.app.wkzx.update.entity.CourseEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CourseCatalogueAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_LESSON = 1;

    /**
     * These layouts are chosen by each item's getItemType.
     */
    public CourseCatalogueAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_CHAPTER, R.layout.adapter_course_catalog_item_1);
        addItemType(TYPE_LESSON, R.layout.adapter_course_catalog_item_3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        // The two checks are independent; items of any other type bind nothing. Type 0 items must
        // be ClassroomCourseTypeBean and type 1 items must be CourseBean, or the cast fails.
        if (item.getItemType() == TYPE_CHAPTER) {
            holder.setText(R.id.tv_title, ((CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean) item).getName());
        }

        if (item.getItemType() == TYPE_LESSON) {
            holder.setText(R.id.tv_name, ((CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) item).getName());
            holder.addOnClickListener(R.id.tv_audio);
            holder.addOnClickListener(R.id.iv_arrow);
        }

    }
}
