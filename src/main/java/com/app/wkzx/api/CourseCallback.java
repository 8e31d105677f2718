/*
 * Order and payment operations reported to a CourseView: preview and submit an order, read an
 * order's detail, fetch pay data, and send a payment result back.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.CourseView;

public interface CourseCallback {

    void getPayData(CourseView view, int order_id, String pay_type, Context context);

    void getOrderDetail(CourseView view, String order_id, Context context);

    void submitOrder(CourseView view, String params, Context context);

    void sendPayReturn(CourseView view, String body, Context context);

    void previewOrder(CourseView view, String body, Context context);
}
