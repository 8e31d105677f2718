/*
 * Requests for a phone-binding screen: loading messages for a phone, and sending a bind request
 * with a code.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface BindPhonePresenter extends LifecycleCallbacks {

    void loadMessages(String phone, String type, Context context);
    void sendMessage(String bindType, int bindFlag, String phone, String code, Context context);
}
