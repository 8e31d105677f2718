/*
 * Lists trial lessons, one row per lesson, with the lesson name as title and a tv_Audition view
 * whose taps go to the adapter's item-child click listener.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.AuditionCourseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 试听列表
 */
public class ListenAdapter extends BaseQuickAdapter<AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean.ListBean, BaseViewHolder> {
    public ListenAdapter(int layoutResId, @Nullable List<AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean.ListBean item) {
        // Without this registration, taps on tv_Audition would not reach OnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_Audition);
        helper.setText(R.id.tv_Title, item.getName());
    }


}
