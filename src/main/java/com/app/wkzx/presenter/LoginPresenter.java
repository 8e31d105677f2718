package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Sign-in requests of the login screen. signType is 1 for password, 2 for SMS code.
 */
public interface LoginPresenter extends LifecycleCallbacks {
    void login(String agencyInviteCode, String signName, String signPwd, int signType, Context context);

    void loginByThirdParty(String platform, String code, Context context);

    void sendSmsCode(String inviteCode, String phone, String type, Context context);
}
