/*
 * Binds the user's own coupons, where both the coupon type and a usage status shape each row.
 * Status 1 (unused) gets coloured icons, a red background and a red 立即使用 label. Other statuses get
 * grey icons, a grey background and grey label text. The amount, caption and validity range follow
 * the same type rules as the other coupon adapters, and nothing here registers click handling.
 */
package com.app.wkzx.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.wkzx.R;
import com.app.wkzx.bean.CouponListBean;
import com.app.wkzx.utils.DisplayUtils;
import com.app.wkzx.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 我的优惠券adapter
 */
public class CouponsListAdapter extends BaseQuickAdapter<CouponListBean.DataBean.ListBean, BaseViewHolder> {


    public CouponsListAdapter() {
        super(R.layout.adapter_coupon_list_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CouponListBean.DataBean.ListBean model) {

        TextView tv_mj = holder.getView(R.id.tv_mj);
        TextView tv_dz = holder.getView(R.id.tv_dz);
        TextView tv_use = holder.getView(R.id.tv_use);

        String price = StringUtils.formatPrice(model.getType_value());

        int tag = 0;
        String des = "";

        // Both type and status must parse as integers, or binding throws NumberFormatException.
        int type = Integer.parseInt(model.getType());

        //使用状态 1未使用 2已使用 3已过期
        int status = Integer.parseInt(model.getStatus());

        //==优惠券类型1.抵现金2.满减3抵折
        if (type == 1) {
            // Only status 1 selects the coloured icon, and statuses 2, 3 or any other value select
            // the grey one.
            tag = status == 1 ? R.mipmap.ic_coupon_dx : R.mipmap.ic_coupon_dx_g;
            tv_mj.setVisibility(View.VISIBLE);
            tv_dz.setVisibility(View.GONE);
            des = "可抵现金";
        }

        if (type == 2) {
            tag = status == 1 ? R.mipmap.ic_coupon_mj : R.mipmap.ic_coupon_mj_g;
            // Here the amount shown is type_reduce, and type_value becomes the threshold inside
            // the 满…可用 caption.
            price = StringUtils.formatPrice(model.getType_reduce());
            des = "满" + StringUtils.formatPrice(model.getType_value()) + "可用";
            tv_mj.setVisibility(View.VISIBLE);
            tv_dz.setVisibility(View.GONE);

        }
        if (type == 3) {
            tag = status == 1 ? R.mipmap.ic_coupon_dz : R.mipmap.ic_coupon_dx_g;
            tv_mj.setVisibility(View.GONE);
            tv_dz.setVisibility(View.VISIBLE);
        }


        holder.setText(R.id.tv_price, price);
        holder.setText(R.id.tv_des, des);
        holder.setImageResource(R.id.iv_coupon_tag, tag);

        //有效的开始时间, 到期的结束时间
        String dateStr1 = model.getStart_time().substring(0, 10).replace("-", ".") + " - " + model.getEnd_time().substring(0, 10).replace("-", ".");
        // Each time string must have at least ten characters, because only that date part is
        // shown.
        holder.setText(R.id.tv_date, dateStr1);


        // The card background is red only for status 1, and every other status value gets the grey
        // shape.
        holder.getView(R.id.ll_coupon_bg).setBackground(DisplayUtils.getDrawable2(status == 1 ? R.drawable.shape_red_radius_shape_43 : R.drawable.shape_4dp_bg_color_bb));


        // Text and colour are set per status on each bind, which overwrites what a recycled row
        // showed for statuses 1 to 3.
        if (status == 1) {//===未使用
            tv_use.setText("立即使用");
            tv_use.setTextColor(DisplayUtils.getColor2(R.color.color_fb4343));
        }
        if (status == 2) {//===已使用
            tv_use.setText("已使用");
            tv_use.setTextColor(DisplayUtils.getColor2(R.color.color_6));
        }
        if (status == 3) {//===已过期
            tv_use.setText("已过期");
            tv_use.setTextColor(DisplayUtils.getColor2(R.color.color_6));
        }

    }
}
