/*
 * Colours each cell of an answer sheet by comparing the user's answer with the correct one for
 * that question. Single-answer types 0 and 2 compare the selected answer string directly. Type 1
 * compares the selected list joined into one string. An unanswered or answerless question is grey,
 * a match is blue and a mismatch is red.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.AllPaperTitleBean;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 答题卡
 */
public class PracticeReportChoiceAdapter extends BaseQuickAdapter<AllPaperTitleBean.Topic, BaseViewHolder> {
    public PracticeReportChoiceAdapter(int layoutResId, @Nullable List<AllPaperTitleBean.Topic> data) {
        super(layoutResId, data);
    }

    /**
     * Concatenates the choices in list order with no separator, so [A, C] becomes AC; the order
     * must match the stored answer, since [C, A] gives CA.
     */
    private String joinSelectAnswers(List<String> answerList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < answerList.size(); i++) {
            stringBuilder.append(answerList.get(i));
        }
        return stringBuilder.toString();
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, AllPaperTitleBean.Topic item) {
        // Cells are numbered from 1 by layout position; white text is set first so a grey text
        // colour left on a recycled unanswered cell is reset.
        helper.setText(R.id.tv_Answer_Sheet, "" + (helper.getLayoutPosition() + 1));
        helper.setTextColor(R.id.tv_Answer_Sheet, Color.WHITE);
        AllPaperTitleBean.Topic currentItemBean = item;
        switch (currentItemBean.getItemType()) {
            case 0:
            case 2:
                // If either value is empty, the cell is grey with color_6 text; otherwise an exact
                // string match is blue and anything else is red.
                if (StringUtils.isEmpty(currentItemBean.getSelectAnswer()) || StringUtils.isEmpty(currentItemBean.getAnswer())) {
                    helper.setTextColor(R.id.tv_Answer_Sheet, DisplayUtils.getColor2(R.color.color_6));
                    helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_10_999999);
                } else {
                    if (currentItemBean.getSelectAnswer().equals(currentItemBean.getAnswer())) {
                        helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_528afd);
                    } else {
                        helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_e60012);
                    }
                }
                break;
            case 1:// 多选
                // Only a null selection list counts as unanswered here; an empty but non-null list
                // joins to an empty string, which differs from a non-empty answer and so shows
                // red.
                if (StringUtils.isEmpty(currentItemBean.getAnswer()) || currentItemBean.getSelectAnswerList() == null) {
                    helper.setTextColor(R.id.tv_Answer_Sheet, DisplayUtils.getColor2(R.color.color_6));
                    helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_10_999999);
                } else {
                    String currentSelectAnswers = joinSelectAnswers(currentItemBean.getSelectAnswerList());
                    if (currentSelectAnswers.equals(currentItemBean.getAnswer())) {
                        helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_528afd);
                    } else {
                        helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_e60012);
                    }
                }
                break;
        }


    }
}
