/*
 * Binds daily practice papers as rows showing a name and a question count; 20 questions, for
 * example, show as "题量：20题". The start button is a child click, handled through the adapter's
 * child-click listener.
 */
package com.app.wkzx.ui.adapter;

import com.app.wkzx.R;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DailyPracticeAdapter extends BaseQuickAdapter<ExaminationPaperListBean, BaseViewHolder> {

    public DailyPracticeAdapter(int layoutResId, List dataBeanList) {
        super(layoutResId, dataBeanList);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExaminationPaperListBean item) {
        holder.addOnClickListener(R.id.btn_start);
        holder.setText(R.id.tv_Name, item.getName());
        holder.setText(R.id.tv_Number, "题量：" + item.getCount_questions() + "题");

    }
}
