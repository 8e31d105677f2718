/*
 * Lists popup options with a fixed item layout, marking the checked option with a visible check
 * icon and the color_fb4343 text colour.
 */
package com.app.wkzx.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.QuestionPopBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuestionPopAdapter extends BaseQuickAdapter<QuestionPopBean, BaseViewHolder> {
    public QuestionPopAdapter(@Nullable List<QuestionPopBean> data) {
        super(R.layout.question_popup_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuestionPopBean item) {
        TextView tvText = helper.getView(R.id.tv_text);
        tvText.setText(item.getText());
        // Icon visibility and text colour are both set on every bind, in either state, so a
        // recycled row never keeps the previous option's checked look.
        helper.getView(R.id.iv_question_checked).setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        tvText.setTextColor(mContext.getResources().getColor(item.isChecked() ? R.color.color_fb4343 : R.color.color_333333));
    }
}
