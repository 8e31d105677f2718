/*
 * Runs the order and payment steps for a checkout screen through OrderRemote. loadOrder,
 * createOrder, pay, checkAliPayResult and loadOrderDetail each send a request with this presenter
 * as the callback. The on-methods forward order data, WeChat pay data, status codes and messages
 * to the WXPayView. onDestroy can clear the view at any time, so every forward checks it for null
 * first.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.OrderBean;
import com.app.wkzx.bean.WXPayBean;
import com.app.wkzx.api.CourseCallback;
import com.app.wkzx.api.OrderRemote;
import com.app.wkzx.view.WXPayView;

public class OrderPayPresenter implements OrderPayPresenter2, CourseView {

    private WXPayView view;
    private CourseCallback model;

    public OrderPayPresenter(WXPayView view) {

        this.view = view;
        this.model = new OrderRemote();
    }

    @Override
    public void onOrderData(OrderBean.DataBean bean) {

        if (view != null) view.showOrder(bean);
    }

    /**
     * pay is the only request that takes an order id; the other requests pass a single string to
     * the model.
     */
    @Override
    public void pay(int orderId, String payType, Context context) {
        model.getPayData(this, orderId, payType, context);
    }

    @Override
    public void onWxPayData(WXPayBean.DataBean bean) {

        if (view != null) view.showWXPayInfo(bean);
    }

    @Override
    public void onAliPayData(String title) {

        // The string received here is shown through the view's showPayError.
        if (view != null) view.showPayError(title);
    }

    @Override
    public void loadOrder(String reason, Context context) {
        model.previewOrder(this, reason, context);
    }

    @Override
    public void createOrder(String reason, Context context) {
        model.submitOrder(this, reason, context);
    }

    @Override
    public void checkAliPayResult(String reason, Context context) {
        model.sendPayReturn(this, reason, context);
    }

    @Override
    public void onOrderCreated(int status) {

        if (view != null) view.showPayStatus(status);
    }

    @Override
    public void loadOrderDetail(String reason, Context context) {
        model.getOrderDetail(this, reason, context);
    }

    @Override
    public void onPayResult(String code, String title) {

        if (view != null) view.showPayMessage(code, title);
    }

    @Override
    public void onDestroy() {

        view = null;
    }
}
