/*
 * Contract for loading an order into an OrderView2 by type and goods id.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.OrderView2;

public interface OrderCallback {
    void showOrder(OrderView2 view, int type, String goodsId, Context context);
}
