/*
 * Contract for creating an order for a course and member, and refreshing the order view.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface OrderView3 extends LifecycleCallbacks {
    public void createOrder(int courseId, String memberId, String model, Context context);
    public void refreshOrder(Context context);

}
