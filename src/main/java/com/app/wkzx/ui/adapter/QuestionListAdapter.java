/*
 * Binds one of the user's question banks to a row showing its classroom name and total question
 * count, with a start button.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.MyQuestionBankBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestionListAdapter extends BaseQuickAdapter<MyQuestionBankBean.DataBean.ListBean, BaseViewHolder> {
    public QuestionListAdapter(int layoutResId, @Nullable List<MyQuestionBankBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyQuestionBankBean.DataBean.ListBean item) {
        // Taps on tv_Start are reported through the adapter's item-child click listener,
        // separately from a tap on the whole row.
        helper.addOnClickListener(R.id.tv_Start);
        helper.setText(R.id.tv_Title, item.getClassroom_name());
        helper.setText(R.id.tv_Count, "总题数：" + item.getQuestion_num());
    }
}
