/*
 * Declares the checkout calls: loading checkout info, submitting an order with a coupon id and an
 * int flag, and loading coupons, each reporting to an AuthCallback.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.AuthCallback;

public interface CheckoutSource {
    void loadCheckoutInfo(final AuthCallback SignView, String couponUserstr, String id, Context context);
    void submitOrder(final AuthCallback SignView, String id, String type, String couponid, int flag, Context context);
    void loadCoupons(final AuthCallback SignView, String addid, String id, String couponListStr, Context context);
}
