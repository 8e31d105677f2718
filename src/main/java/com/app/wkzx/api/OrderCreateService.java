/*
 * Declares paid and free order creation; the paid form adds coin and an address id, and both
 * report to a SwitchView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.SwitchView;

public interface OrderCreateService {
    void createOrder(String classroom_id, String coin, String coupon, int address_id, String coupon_code, SwitchView view, Context context);
    void createFreeOrder(String classroom_id, String coupon, String coupon_code, SwitchView view, Context context);
}
