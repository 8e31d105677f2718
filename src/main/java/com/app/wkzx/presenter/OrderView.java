/*
 * Nine requests, each with a Context. Ids are ints, except the String order key taken by
 * checkOrder, submitOrder and confirmOrder; the last two also take a payType string.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface OrderView extends LifecycleCallbacks {
    void createOrder(int classId, String uuid, int year, Context context);

    void loadCourseOrders(int page, int count, String type, Context context);

    void cancelOrder(int id, Context context);

    void payOrder(int id, Context context);

    void checkOrder(String order, Context context);

    void refundOrder(int id, int num, String remark, Context context);

    void submitOrder(String order, String payType, Context context);

    void confirmOrder(String order, String payType, Context context);

    void showOrderEmpty(Context context);
}
