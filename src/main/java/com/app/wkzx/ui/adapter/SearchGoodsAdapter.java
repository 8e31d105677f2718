/*
 * Binds goods search results: product image, name, purchase count and price, then one tag chip per
 * entry of the item's tag list inside ll_Tag.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *商品页面
 *
 */
public class SearchGoodsAdapter extends BaseQuickAdapter<GoodsBean.DataBean.ListBean, BaseViewHolder> {


    public SearchGoodsAdapter(int layoutResId, @Nullable List<GoodsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodsBean.DataBean.ListBean item) {
        // Loading into the ImageView lets Glide replace any earlier request on that recycled view.
        Glide.with(mContext).load(item.getImg()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) holder.getView(R.id.img_Icon));
        holder.setText(R.id.tv_Title,item.getName());
        holder.setText(R.id.tv_Buy_Num,item.getNumber() + "人已购");
        // The price is the ¥ sign followed by now_price as returned; unlike the information search
        // adapter it is not passed through StringUtils.formatPrice.
        holder.setText(R.id.tv_Price,"¥" + item.getNow_price());

        LinearLayout liearleaout1 = (LinearLayout) holder.getView(R.id.ll_Tag);
        // Chips are rebuilt on every bind, so the chips from the row's previous item are removed
        // first.
        liearleaout1.removeAllViews();

        // Every tag becomes a chip with no cap on the count, unlike the three-chip limit in the
        // course search adapter; each entry's tag_name is the chip text.
        for (int i = 0; i < item.getTag().size(); i++) {
            //添加标签
            TextView textView = new TextView(mContext);
            //设置文本边距
            textView.setPadding(DisplayUtils.dp2px(15),DisplayUtils.dp2px(2),DisplayUtils.dp2px(15),DisplayUtils.dp2px(2));
            // 设置左/上/右/下边距
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Only chips after the first get dp2px(9) of left margin, so three tags give margins
            // of 0, 9dp and 9dp.
            if (i != 0) {
                layoutParams.setMargins(DisplayUtils.dp2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);

            textView.setText(item.getTag().get(i).getTag_name());
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.tag_style));
            liearleaout1.addView(textView);
        }
    }
}
