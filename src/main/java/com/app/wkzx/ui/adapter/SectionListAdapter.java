/*
 * Binds exam-section rows with the title, the time limit in minutes and the total question count
 * as text. tv_Begin is registered so that taps on it reach the item-child click listener, which
 * SectionTitleAdapter relays to its own listener.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.SectionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SectionListAdapter extends BaseQuickAdapter<SectionBean.DataBean.ListBean.ListDataBean, BaseViewHolder> {
    public SectionListAdapter(int layoutResId, @Nullable List<SectionBean.DataBean.ListBean.ListDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SectionBean.DataBean.ListBean.ListDataBean bean) {
        holder.addOnClickListener(R.id.tv_Begin);
        holder.setText(R.id.tv_Title,bean.getName());
        holder.setText(R.id.tv_Time,"考试时限："+ bean.getTime()+"分钟");
        holder.setText(R.id.tv_Number,"总题数："+bean.getCount_questions());
    }
}
