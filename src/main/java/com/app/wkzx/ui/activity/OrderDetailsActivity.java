/*
 * Shows one order's status, recipient, goods list, timestamps and prices, fetched by the id passed
 * in the launching intent. initView creates the presenter and asks it for the order. The result
 * comes back through showOrder, which fills the views, while showOrderEmpty returns to the order
 * list. The back image closes the screen, and the delete label asks the presenter to delete the
 * same order id.
 */
package com.app.wkzx.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wkzx.R;
import com.app.wkzx.base.BaseActivity;
import com.app.wkzx.bean.OrderBean;
import com.app.wkzx.presenter.OrderDetailsPresenterApi;
import com.app.wkzx.presenter.OrderPresenter2;
import com.app.wkzx.ui.adapter.OrderDetailsAdapter;
import com.app.wkzx.view.OrderView;

public class OrderDetailsActivity extends BaseActivity implements OrderView {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Pay_Type)
    TextView tvPayType;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Phone)
    TextView tvPhone;
    @BindView(R.id.tv_Address)
    TextView tvAddress;
    @BindView(R.id.tv_Order_Number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_Place_Order)
    TextView tvPlaceOrder;
    @BindView(R.id.tv_Pay_Time)
    TextView tvPayTime;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tv_Favourable_Price)
    TextView tvFavourablePrice;
    @BindView(R.id.tv_Delete_Order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_Logistics)
    TextView tvLogistics;
    @BindView(R.id.rv_Goods)
    RecyclerView rvGoods;
    private OrderDetailsAdapter goodsAdapter;

    private OrderDetailsPresenterApi presenter;
    /**
     * Read once from the 'order_id' extra and reused for both the fetch and the delete, so both
     * act on the same order.
     */
    private String orderId;

    @Override
    public int getLayoutResID() {
        return R.layout.order_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        // The presenter must exist before getOrderDetails below and before any click reaches
        // deleteOrder.
        presenter = new OrderPresenter2(this);
        orderId = getIntent().getStringExtra("order_id");

        // Starts with no data; showOrder supplies the goods list later.
        goodsAdapter = new OrderDetailsAdapter(R.layout.order_details_item, null);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(goodsAdapter);
        presenter.getOrderDetails(orderId, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @OnClick({R.id.img_Back, R.id.tv_Delete_Order, R.id.tv_Logistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Delete_Order:
                presenter.deleteOrder(orderId,this);
                break;
        }
    }

    @Override
    public void showOrderEmpty() {
        Intent gotoMyOrder = new Intent(this, MyOrderActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing order list to the front and drops the
        // screens above it, instead of stacking a second copy; this screen then finishes.
        gotoMyOrder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(gotoMyOrder);
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrder(OrderBean.DataBean dataBean) {
        // Status '1' takes priority, so the order shows as closed whatever its paid status.
        // Otherwise 'waitpay' and 'paid' map to their labels, and any other value leaves the text
        // as it was.
        if ("1".equals(dataBean.getStatus())){
            tvPayType.setText("交易关闭");
        }else {
            switch (dataBean.getPaid_status()) {
                case "waitpay":
                    tvPayType.setText("等待交易");
                    break;
                case "paid":
                    tvPayType.setText("交易成功");
                    break;
            }
        }

        tvName.setText(dataBean.getAddress().getReceiver());//收件人
        tvPhone.setText(dataBean.getAddress().getMobile());
        tvAddress.setText(dataBean.getSite());
        goodsAdapter.setNewData(dataBean.getGoods_list());
        tvOrderNumber.setText("订单编号：" + dataBean.getOut_trade_no());
        tvPlaceOrder.setText("下单时间：" + dataBean.getCreated_at());
        // The pay time is revealed only for a non-empty timestamp; for an empty one its visibility
        // stays as the layout sets it.
        if (!dataBean.getPaid_at().equals("")) {
            tvPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText("支付时间：" + dataBean.getPaid_at());
        }
        tvPrice.setText("¥" + dataBean.getTotal_price());
        // A discount of exactly '0' shows '无' in grey, while e.g. '12' shows '-¥12'; the
        // comparison is on the string, not the number.
        if (!dataBean.getTotal_agio().equals("0")) {
            tvFavourablePrice.setText("-¥" + dataBean.getTotal_agio());
        } else {
            tvFavourablePrice.setText("无");
            tvFavourablePrice.setTextColor(Color.parseColor("#666666"));
        }

    }
}
