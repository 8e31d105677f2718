package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Login and account requests. Each needs a Context, and teardown comes from LifecycleCallbacks.
 */
public interface LoginView2 extends LifecycleCallbacks {

    void login(String name, String psw,Context context);

    void register(Context context);

    void forgotPassword(Context context);

    void refreshCaptcha(Context context);

    void sendCode(Context context);

    void bindPhone(String phone,Context context);
}
