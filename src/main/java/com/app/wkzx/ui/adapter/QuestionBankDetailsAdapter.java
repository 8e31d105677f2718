/*
 * Binds an exam paper row with its name, time limit in minutes and total question count, and hides
 * the lock icon when the hosting activity reports pay status 1.
 */
package com.app.wkzx.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.ui.activity.QuestionBankDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestionBankDetailsAdapter extends BaseQuickAdapter<ExaminationPaperListBean, BaseViewHolder> {
    public QuestionBankDetailsAdapter(int layoutResId, @Nullable List<ExaminationPaperListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationPaperListBean item) {
        helper.addOnClickListener(R.id.tv_Begin);
        helper.setText(R.id.tv_Title, item.getName());
        helper.setText(R.id.tv_Time, "考试时限：" + item.getTime() + "分钟");
        helper.setText(R.id.tv_Number, "总题数：" + item.getCount_questions());
        // mContext is cast to QuestionBankDetailsActivity, so this adapter must be created inside
        // that activity or the cast throws ClassCastException; any status other than 1 leaves the
        // lock view's visibility unchanged.
        if (((QuestionBankDetailsActivity)mContext).getPayStatus() == 1) {
            helper.getView(R.id.ic_question_lock).setVisibility(View.GONE);
        }
    }
}
