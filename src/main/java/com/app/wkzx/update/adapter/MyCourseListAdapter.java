package com.app.wkzx.update.adapter;

import androidx.annotation.NonNull;

import com.app.wkzx.R;
import com.app.wkzx.update.entity.CourseEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The user's bought class rooms: name, an expired mark when is_valid is "0", and a relearn mark
 * while relearn_status is "1" (待申请重学), the states the list's tap handler acts on.
 */
public class MyCourseListAdapter extends BaseQuickAdapter<CourseEntity.DataBean.ListBeanX, BaseViewHolder> {

    public MyCourseListAdapter() {
        super(R.layout.adapter_my_course_item, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseEntity.DataBean.ListBeanX item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setGone(R.id.tv_invalid, "0".equals(item.getIs_valid()));
        helper.setGone(R.id.tv_relearn, "1".equals(item.getRelearn_status()));
    }
}
