/*
 * Lists study-time entries, one row per entry. convert writes each entry's name into tv_Title and
 * its last_time value, as received, into tv_Time.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.LearningTimeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 学习时间适配器
 */
public class LearningTimeAdapter extends BaseQuickAdapter<LearningTimeBean.DataBean.ListBean, BaseViewHolder> {


    public LearningTimeAdapter(int layoutResId, @Nullable List<LearningTimeBean.DataBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LearningTimeBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        // Unlike the learning record rows, no label is prepended to the time.
        helper.setText(R.id.tv_Time, item.getLast_time());
    }


}
