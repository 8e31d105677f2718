package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Unpaid order screen. cancelOrder loads the order's detail and loadOrderList revokes the order;
 * the screen calls them in that sense (initView, cancel button).
 */
public interface OrderPresenterContract extends LifecycleCallbacks {
    void cancelOrder(String orderId, Context context);

    void loadOrderList(String orderId, Context context);
}
