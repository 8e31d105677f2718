/*
 * Binds each package course of a course detail to a row that shows its name. The row's button is
 * registered as a child click, so taps reach the adapter's child-click listener along with the row
 * position.
 */
package com.app.wkzx.ui.adapter;

import com.app.wkzx.R;
import com.app.wkzx.bean.CourseDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 课程详情套餐adapter
 */

public class CourseSetmealAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean, BaseViewHolder> {
    public CourseSetmealAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, CourseDetailsBean.DataBean.CourseBean item) {
        holder.addOnClickListener(R.id.txt_button);
        holder.setText(R.id.txt_name,item.getName());
    }

}
