package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Checkout screen requests. goodsJson is the goods_list JSON the screen builds.
 */
public interface OrderPayPresenter2 extends LifecycleCallbacks {
    void loadOrder(String goodsJson, Context context);

    void loadOrderDetail(String orderId, Context context);

    void createOrder(String orderJson, Context context);

    void pay(int orderId, String payType, Context context);

    void checkAliPayResult(String result, Context context);
}
