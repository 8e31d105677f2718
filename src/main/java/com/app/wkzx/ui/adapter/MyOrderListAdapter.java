package com.app.wkzx.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.wkzx.R;
import com.app.wkzx.bean.OrderListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的订单列表 adapter: order number, state, first goods (name and cover), time and amount paid.
 * Pay shows only on an open unpaid order, delete on every other (as on the details screen).
 */
public class MyOrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean, BaseViewHolder> {

    public MyOrderListAdapter(int layoutResId, @Nullable List<OrderListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Delete_Order);
        helper.addOnClickListener(R.id.tv_Pay_Order);
        helper.setText(R.id.tv_Order_Num, "订单编号：" + item.getOut_trade_no());
        // Same reading as the order details screen: status "1" is closed whatever the payment.
        boolean closed = "1".equals(item.getStatus());
        boolean waitPay = !closed && "waitpay".equals(item.getPaid_status());
        if (closed) {
            helper.setText(R.id.tv_Order_State, "交易关闭");
        } else if (waitPay) {
            helper.setText(R.id.tv_Order_State, "等待交易");
        } else if ("paid".equals(item.getPaid_status())) {
            helper.setText(R.id.tv_Order_State, "交易成功");
        } else {
            helper.setText(R.id.tv_Order_State, "");
        }
        List<OrderListBean.DataBean.ListBean.GoodsListBean> goods = item.getGoods_list();
        if (goods != null && !goods.isEmpty()) {
            helper.setText(R.id.tv_Title, goods.get(0).getName());
            Glide.with(mContext).load(goods.get(0).getImg()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img_Cover));
        } else {
            helper.setText(R.id.tv_Title, "");
        }
        helper.setText(R.id.tv_Time, "下单时间：" + item.getCreated_at());
        helper.setText(R.id.tv_Price, "¥" + item.getTotal_fee());
        helper.getView(R.id.tv_Pay_Order).setVisibility(waitPay ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_Delete_Order).setVisibility(waitPay ? View.GONE : View.VISIBLE);
    }

    /**
     * Drops the click listeners, which hold the fragment, when its view goes away.
     */
    public void release() {
        setOnItemClickListener(null);
        setOnItemChildClickListener(null);
    }
}
