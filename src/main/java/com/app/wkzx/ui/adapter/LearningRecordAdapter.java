/*
 * Lists study records, one row per entry, with the record's name as the title and its time under a
 * fixed "学习时间：" label.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.LearningRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 学习记录适配器
 */
public class LearningRecordAdapter extends BaseQuickAdapter<LearningRecordBean.DataBean.ListBean, BaseViewHolder> {


    public LearningRecordAdapter(int layoutResId, @Nullable List<LearningRecordBean.DataBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LearningRecordBean.DataBean.ListBean listBean) {
        helper.setText(R.id.tv_Title, listBean.getName());
        // The time is shown exactly as getTime returns it; only the label is prepended.
        helper.setText(R.id.tv_Time, "学习时间：" + listBean.getTime());
    }

}
