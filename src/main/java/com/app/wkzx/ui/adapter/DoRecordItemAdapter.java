/*
 * Binds the user's exam records, showing the type name in brackets, the exam name, the start time,
 * and progress as answered over total; for example, 12 of 50 gives "做题进度：12/50". Both row buttons
 * are child clicks, so the host tells them apart by view id.
 */
package com.app.wkzx.ui.adapter;

import com.app.wkzx.R;
import com.app.wkzx.bean.TakeNotesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DoRecordItemAdapter extends BaseQuickAdapter<TakeNotesBean.DataBean.ListBean, BaseViewHolder> {

    public DoRecordItemAdapter(int layoutResId, List dataBeanList) {
        super(layoutResId, dataBeanList);
    }

    @Override
    protected void convert(BaseViewHolder holder, TakeNotesBean.DataBean.ListBean item) {
        holder.addOnClickListener(R.id.txt_btn_a).addOnClickListener(R.id.txt_btn_b);
        holder.setText(R.id.tv_Type, "【"+item.getExam().getType_name()+"】");
        holder.setText(R.id.tv_Name, item.getExam().getName());
        holder.setText(R.id.tv_Time,"做题时间："+item.getStart_time());
        holder.setText(R.id.tv_Progress,"做题进度："+item.getAnswered_count()+"/"+item.getExam().getCount_questions());
    }
}
