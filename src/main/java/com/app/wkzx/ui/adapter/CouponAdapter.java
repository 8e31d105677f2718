/*
 * Binds each coupon that can be claimed. The numeric type picks the icon, the amount and the
 * caption, and the validity range is cut from the start and end times. The claim state swaps
 * between a received badge and a claim button. Taps on that button reach the item-child click
 * listener set by the owning screen.
 */
package com.app.wkzx.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.CouponsBean;
import com.app.wkzx.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 优惠券adapter
 */
public class CouponAdapter extends BaseQuickAdapter<CouponsBean.DataBean, BaseViewHolder> {


    /**
     * @param data List<CouponsBean.DataBean> data
     */
    public CouponAdapter(@Nullable List<CouponsBean.DataBean> data) {
        super(R.layout.adapter_coupon_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CouponsBean.DataBean model) {

        TextView tv_mj = holder.getView(R.id.tv_mj);
        TextView tv_dz = holder.getView(R.id.tv_dz);

        String price = StringUtils.formatPrice(model.getType_value());

        int tag = 0;
        String des = "";

        // A non-numeric type throws NumberFormatException. Types outside 1 to 3 keep tag 0 and an
        // empty caption.
        int type = Integer.parseInt(model.getType());

        //==优惠券类型1.抵现金2.满减3抵折
        if (type == 1) {
            tag = R.mipmap.ic_coupon_dx;
            tv_mj.setVisibility(View.VISIBLE);
            tv_dz.setVisibility(View.GONE);
            des = "可抵现金";
        }

        // Type 2 shows the reduction as the amount and puts the threshold into the caption. For
        // example, type_reduce 20 and type_value 100 give the formatted 20 and 满, the formatted
        // 100, then 可用.
        if (type == 2) {
            tag = R.mipmap.ic_coupon_mj;
            price = StringUtils.formatPrice(model.getType_reduce());
            des = "满" + StringUtils.formatPrice(model.getType_value()) + "可用";
            tv_mj.setVisibility(View.VISIBLE);
            tv_dz.setVisibility(View.GONE);

        }
        if (type == 3) {
            tag = R.mipmap.ic_coupon_dz;
            tv_mj.setVisibility(View.GONE);
            tv_dz.setVisibility(View.VISIBLE);
        }


        holder.setText(R.id.tv_price, price);
        holder.setText(R.id.tv_des, des);
        holder.setImageResource(R.id.iv_coupon_tag, tag);

        //是否领取过
        if (model.getIs_receive().equals("1")) {
            // is_receive must be non-null. Only the exact string "1" counts as claimed, and any
            // other value shows the claim button instead of the badge.
            holder.getView(R.id.iv_received).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_btn).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_received).setVisibility(View.GONE);
            holder.getView(R.id.tv_btn).setVisibility(View.VISIBLE);
        }

        //有效的开始时间, 到期的结束时间
        String dateStr1 = model.getStart_time().substring(0, 10).replace("-", ".") + " - " + model.getEnd_time().substring(0, 10).replace("-", ".");
        // Both time strings need at least ten characters. Their first ten are kept, with dots in
        // place of dashes.
        holder.setText(R.id.tv_date, dateStr1);

        // The button is GONE for claimed coupons, so child clicks can only come from rows that
        // have not been claimed.
        holder.addOnClickListener(R.id.tv_btn);

    }
}
