package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Order detail screen: load one order, delete it.
 */
public interface OrderDetailsPresenterApi extends LifecycleCallbacks {
    void getOrderDetails(String orderId, Context context);

    void deleteOrder(String orderId, Context context);
}
