package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Forgotten-password screen: reset SMS (invite code, phone, SMS type), phone check, picture
 * captcha, and the reset (invite code, phone, SMS code, password twice, reset token).
 */
public interface ResetPasswordPresenter extends LifecycleCallbacks {
    void release();

    void submitFeedback(String inviteCode, String phone, String type, Context context);

    void verifyForgotPhone(String phone, String code, Context context);

    void loadCaptchaImage(Context context);

    void verifyCaptcha(String phone, String captcha, Context context);

    void resetPassword(String inviteCode, String phone, String code, String password, String passwordConfirm, String token, Context context);
}
