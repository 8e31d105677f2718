/*
 * Displays one unpaid order, with address, goods, order number, time and prices, and lets the user
 * cancel it or go on to pay. initView reads the order_id extra, sets up the goods list and makes
 * its first presenter request with that id; the result arrives in showOrder. The cancel button
 * makes a different presenter request with the same id. showPayPending then returns to an existing
 * MyOrderActivity and closes this screen.
 */
package com.app.wkzx.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.OrderBean;
import com.app.wkzx.view.OrderPayView;
import com.app.wkzx.presenter.OrderPresenterContract;
import com.app.wkzx.presenter.UnpaidOrderPresenter;
import com.app.wkzx.ui.adapter.OrderDetailsAdapter;
import com.app.wkzx.utils.StringUtils;

public class UnpaidOrderActivity extends BaseActivity implements OrderPayView {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Phone)
    TextView tvPhone;
    @BindView(R.id.tv_Address)
    TextView tvAddress;
    @BindView(R.id.tv_Order_Number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_Order_Time)
    TextView tvOrderTime;
    @BindView(R.id.tv_Original_Price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_Favourable_Price)
    TextView tvFavourablePrice;
    @BindView(R.id.tv_Pay_Price)
    TextView tvPayPrice;
    @BindView(R.id.tv_Cancel_Order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_Pay)
    TextView tvPay;
    @BindView(R.id.rv_Goods)
    RecyclerView rvGoods;
    private OrderDetailsAdapter goodsAdapter;
    private OrderPresenterContract presenter;
    /**
     * Taken from the order_id extra in initView and sent with every presenter request and with the
     * pay screen's intent.
     */
    private String orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is created in initView, so this relies on initView having run.
        presenter.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.unpaid_order;
    }


    @Override
    public void showPayPending() {
        Intent intent = new Intent(this, MyOrderActivity.class);
        // CLEAR_TOP with SINGLE_TOP removes any activities above an existing MyOrderActivity and
        // hands it this intent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void initView() {
        presenter = new UnpaidOrderPresenter(this);
        orderId = getIntent().getStringExtra("order_id");
        // The adapter starts empty; showOrder supplies the goods list.
        goodsAdapter = new OrderDetailsAdapter(R.layout.order_details_item, null);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(goodsAdapter);
        presenter.cancelOrder(orderId, this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Cancel_Order, R.id.tv_Pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Cancel_Order:
                presenter.loadOrderList(orderId, this);
                break;
            case R.id.tv_Pay:
                // Payment takes place in OrderPayActivity, which gets a tag and the same order id.
                Intent intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra("tag", "立即支付");
                intent.putExtra("order_id",orderId);
                startActivity(intent);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrder(OrderBean.DataBean orderBean) {
        // getAddress() must not be null here, or the receiver and phone lines throw.
        tvName.setText(orderBean.getAddress().getReceiver());
        tvPhone.setText(orderBean.getAddress().getMobile());
        tvAddress.setText(orderBean.getSite());
        goodsAdapter.setNewData(orderBean.getGoods_list());
        tvOrderNumber.setText("订单编号：" + orderBean.getOut_trade_no());
        tvOrderTime.setText("下单时间：" + orderBean.getCreated_at());
        tvOriginalPrice.setText("¥" + StringUtils.formatPrice(orderBean.getTotal_price()));
        tvPayPrice.setText("¥" + StringUtils.formatPrice(orderBean.getTotal_fee()));
        // Coupon, coin and discount fees are optional strings; each present one is parsed and
        // added to the total. A value that is not numeric throws NumberFormatException.
        float couponsFee = 0;
        if (orderBean.getCoupons_fee() != null) {
            couponsFee += Float.parseFloat(orderBean.getCoupons_fee());
        }
        if (orderBean.getCoin_fee() != null) {
            couponsFee += Float.parseFloat(orderBean.getCoin_fee());
        }
        if(orderBean.getDiscount_fee() != null){
            couponsFee += Float.parseFloat(orderBean.getDiscount_fee());

        }
        // Rounds the total to cents. For example, "5.5" plus "1.25" with no discount gives 6.75,
        // so round(675) * 0.01f is about 6.75, which is then formatted with a leading minus sign.
        float favourable = Math.round(couponsFee * 100) * 0.01f;
        tvFavourablePrice.setText("-¥" + StringUtils.formatPrice(String.valueOf(favourable)));

    }
}
