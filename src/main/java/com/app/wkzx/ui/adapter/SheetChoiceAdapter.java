/*
 * Answer-sheet grid in which each cell shows its question number and is styled as answered or
 * unanswered.
 */
package com.app.wkzx.ui.adapter;

import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.AllPaperTitleBean;
import com.app.wkzx.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SheetChoiceAdapter extends BaseQuickAdapter<AllPaperTitleBean.Topic, BaseViewHolder> {

    public SheetChoiceAdapter(int layoutResId, @Nullable List<AllPaperTitleBean.Topic> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder holder, AllPaperTitleBean.Topic item) {
        // Numbers come from the layout position, so the first cell reads 1 and numbering follows
        // list order rather than any id on the topic.
        holder.setText(R.id.tv_Answer_Sheet, String.valueOf(holder.getLayoutPosition()+1));
        // A topic counts as unanswered only when both fields are null; an empty but non-null
        // answer list already counts as answered.
        if (item.getSelectAnswer() == null && item.getSelectAnswerList() == null) {
            holder.setTextColor(R.id.tv_Answer_Sheet, DisplayUtils.getColor2(R.color.color_6));
            holder.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_10_999999);
        } else {
            // -1 as an ARGB colour int is opaque white.
            holder.setTextColor(R.id.tv_Answer_Sheet, -1);
            holder.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_528afd);
        }
    }
}
