package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Phone binding contract. The code is an int, so any leading zeros are lost.
 */
public interface BindPhonePresenter extends LifecycleCallbacks {

    void sendCode(String account, String state, Context context);
    void bindPhone(String account, int code, String password, String state, Context context);
}
