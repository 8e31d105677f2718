/*
 * Lists points records, each row showing its remark, creation time and signed point change. The
 * sign of the parsed number picks both the shown text and its color.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.IntegralBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 积分任务 //BaseQuickAdapter<要绑定的数据实体类, BaseViewHolder>
 */
public class IntegralAdapter extends BaseQuickAdapter<IntegralBean.DataBean.ListBean, BaseViewHolder> {

    public IntegralAdapter(int layoutResId, @Nullable List<IntegralBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getRemark());
        helper.setText(R.id.tv_Date_Time, item.getCreated_at());
        // num is parsed as a decimal int, and a non-numeric value makes parseInt throw
        // NumberFormatException, which convert does not catch.
        if (Integer.parseInt(item.getNum()) > 0) {
            // Positive values get an explicit plus, e.g. "5" becomes "+5" in subjectColor.
            helper.setText(R.id.tv_Value, "+" + item.getNum());
            helper.setTextColor(R.id.tv_Value, ContextCompat.getColor(mContext, R.color.subjectColor));
        } else {
            // Zero and negative values show as given, e.g. "-3" stays "-3". Both branches set a
            // color, so a recycled row never keeps the other branch's color.
            helper.setText(R.id.tv_Value, item.getNum());
            helper.setTextColor(R.id.tv_Value, Color.parseColor("#999999"));
        }
    }
}
