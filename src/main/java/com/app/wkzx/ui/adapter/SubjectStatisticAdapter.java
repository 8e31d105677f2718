/*
 * Binds one practice-report row per question type. convert turns the type code into a label, then
 * fills four text views: the label, the answered-of-total count, and the right and wrong counts.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.NonNull;

import com.app.wkzx.R;
import com.app.wkzx.bean.PracticeReportBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SubjectStatisticAdapter extends BaseQuickAdapter<PracticeReportBean.DataBean.ListBean, BaseViewHolder> {

    public SubjectStatisticAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PracticeReportBean.DataBean.ListBean item) {
        String type = null;
        // Codes "1", "2" and "3" become the single-choice, multiple-choice and true/false labels.
        // Any other code gives an empty label, so the row then shows only the suffix 题.
        switch (item.getTitle_type()){
            case "1":
                type = "单选";
                break;
            case "2":
                type = "多选";
                break;
            case "3":
                type = "判断";
                break;
            default:
                type = "";
                break;
        }
        int questionCount = item.getQuestion_count();
        int answerCount = item.getAnswer_count();
        int right_answer_count = item.getRight_answer_count();
        int wrong_answer_count=item.getWrong_answer_count();
        helper.setText(R.id.tv_subject_type, type + "题");
        // Shown as answered over total; for example, 7 answered of 20 questions reads "7/20".
        helper.setText(R.id.tv_subject_do_and_all, answerCount + "/" + questionCount);
        // Appending "" turns the int into text, because the holder's setText overload that takes
        // an int reads it as a string resource id.
        helper.setText(R.id.tv_subject_true, right_answer_count + "");
        helper.setText(R.id.tv_subject_wrong, wrong_answer_count + "");
    }
}
