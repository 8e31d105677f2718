/*
 * Three requests, one paged and two keyed by an int id, each with a Context.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface PayView extends LifecycleCallbacks {
    void getAddressList(int page, Context context);

    void deleteAddress(int id, Context context);

    void cancelPayment(int id, Context context);

}
