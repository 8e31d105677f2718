/*
 * Binds a question-bank product to a list row: title, exam-paper and question counts, a
 * struck-through original price, the current price, and at most three tag chips. Only the current
 * price goes through StringUtils.formatPrice; the original price is shown as received, after the
 * yuan sign.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 题库
 */
public class QuestionBankAdapter extends BaseQuickAdapter<InformationBean.DataBean.ListBean, BaseViewHolder> {
    public QuestionBankAdapter(int layoutResId, @Nullable List<InformationBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InformationBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        helper.setText(R.id.tv_Papers_Number, "试卷数量: " + item.getExam_num() + "套");
        helper.setText(R.id.tv_Topic_Number, "题量: " + item.getQuestion_num() + "题");
        helper.setText(R.id.tv_Old_Price, "¥" + item.getPrice());
        TextView oldPrice = helper.getView(R.id.tv_Old_Price);
        // The strike-through is added to the paint's existing flag set rather than replacing
        // it.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_Price, "¥" + StringUtils.formatPrice(item.getNow_price()));

        LinearLayout llTag = helper.getView(R.id.ll_Tag);
        // Recycled rows still hold the previous item's chips, so those are cleared before new ones
        // are added.
        llTag.removeAllViews();

        // Caps the chips at three: with 5 tags, subList(0, 3).size() is 3, so indexes 0 to 2 are
        // shown; with 2 tags the else branch shows both, and an empty list shows none.
        if (item.getTag().size() >= 3) {
            for (int i = 0; i < item.getTag().subList(0, 3).size(); i++) {
                TextView tv = new TextView(mContext);
                // Each chip gets 6dp horizontal and 2dp vertical padding, 10sp centred text and
                // the tag_style background.
                tv.setPadding(DisplayUtils.dp2px(6), DisplayUtils.dp2px(2), DisplayUtils.dp2px(6), DisplayUtils.dp2px(2));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only the second and later chips get a 10dp left margin, giving gaps between
                // chips but none before the first.
                if (i != 0) {
                    params.setMargins(DisplayUtils.dp2px(10), 0, 0, 0);
                }
                tv.setLayoutParams(params);
                tv.setText(item.getTag().get(i).getTag_name());
                tv.setTextSize(10);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#2B4A65"));
                tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
                llTag.addView(tv);
            }
        } else {
            // Builds chips the same way as above for lists of fewer than three tags.
            for (int i = 0; i < item.getTag().size(); i++) {
                TextView tv = new TextView(mContext);
                tv.setPadding(DisplayUtils.dp2px(6), DisplayUtils.dp2px(2), DisplayUtils.dp2px(6), DisplayUtils.dp2px(2));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    params.setMargins(DisplayUtils.dp2px(10), 0, 0, 0);
                }
                tv.setLayoutParams(params);
                tv.setText(item.getTag().get(i).getTag_name());
                tv.setTextSize(10);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.parseColor("#2B4A65"));
                tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
                llTag.addView(tv);
            }
        }

    }
}
