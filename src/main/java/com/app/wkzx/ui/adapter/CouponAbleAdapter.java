/*
 * Binds each coupon that can be picked for a purchase into a row. The numeric coupon type chooses
 * the icon, the amount shown and the caption, and the start and end times give the validity range.
 * A checkbox area is shown when the coupon can be applied, and an unusable label when it cannot.
 * Taps on the checkbox area go to the adapter's item-child click listener, so the screen that sets
 * that listener decides what checking does.
 */
package com.app.wkzx.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.wkzx.R;
import com.app.wkzx.bean.CouponsBean;
import com.app.wkzx.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 可用的优惠券adapter
 */
public class CouponAbleAdapter extends BaseQuickAdapter<CouponsBean.DataBean, BaseViewHolder> {


    public CouponAbleAdapter() {
        super(R.layout.adapter_coupon_able_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CouponsBean.DataBean model) {

        ((CheckBox) holder.getView(R.id.cb_coupon)).setChecked(model.isChecked());
        TextView tv_mj = holder.getView(R.id.tv_mj);
        TextView tv_dz = holder.getView(R.id.tv_dz);

        String price = StringUtils.formatPrice(model.getType_value());

        int tag = 0;
        String des = "";

        // The type string must parse as an integer, or binding throws NumberFormatException. Any
        // type other than 1, 2 or 3 leaves the tag resource at 0 and the caption empty.
        int type = Integer.parseInt(model.getType());

        //==优惠券类型1.抵现金2.满减3抵折
        if (type == 1) {
            tag = R.mipmap.ic_coupon_dx;
            tv_mj.setVisibility(View.VISIBLE);
            tv_dz.setVisibility(View.GONE);
            des = "可抵现金";
        }

        // For type 2 the large amount is type_reduce and type_value becomes the spending threshold
        // in the caption. For example, type_value 100 with type_reduce 20 shows the formatted 20
        // and reads 满, the formatted 100, then 可用.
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

        //有效的开始时间, 到期的结束时间
        String dateStr1 = model.getStart_time().substring(0, 10).replace("-", ".") + " - " + model.getEnd_time().substring(0, 10).replace("-", ".");
        // Each time string needs at least ten characters. Only the first ten are kept, with dashes
        // turned into dots, and the two parts are joined by " - ".
        holder.setText(R.id.tv_date, dateStr1);

        // This runs on every bind because holders are recycled, and the tap arrives through the
        // adapter's item-child click callback.
        holder.addOnClickListener(R.id.ll_cb);

        //是否可用
        holder.getView(R.id.ll_cb).setVisibility(model.isAble() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.tv_unable_use).setVisibility(model.isAble() ? View.GONE : View.VISIBLE);

    }
}
