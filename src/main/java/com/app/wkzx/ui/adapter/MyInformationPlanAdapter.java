package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.MyQuestionBankBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 添加计划: my question banks to plan for. Class room name and question count per row, with a
 * check box (cb_Select) that shows the bean's select flag; its taps go to the child-click listener.
 */
public class MyInformationPlanAdapter extends BaseQuickAdapter<MyQuestionBankBean.DataBean.ListBean, BaseViewHolder> {

    public MyInformationPlanAdapter(int layoutResId, @Nullable List<MyQuestionBankBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionBankBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.cb_Select);
        helper.setText(R.id.tv_Title, item.getClassroom_name());
        helper.setText(R.id.tv_Count, "总题数：" + item.getQuestion_num());
        helper.setChecked(R.id.cb_Select, item.isSelect());
    }
}
