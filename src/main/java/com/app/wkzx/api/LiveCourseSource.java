package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.SettingsView;

public interface LiveCourseSource {

    /**
     * Of these methods, only release takes no Context.
     */
    void release(SettingsView view);

    void verifyForgotPhone(SettingsView view, String phone, String code, Context context);

    void resetPassword(SettingsView view, String inviteCode, String phone, String code, String password, String passwordConfirm, String token, Context context);

    void verifyCaptcha(SettingsView view, String phone, String captcha, Context context);

    void loadCaptchaImage(SettingsView view, Context context);

    /**
     * The reset SMS takes the invite code, the phone and the SMS type.
     */
    void submitFeedback(SettingsView view, String inviteCode, String phone, String type, Context context);
}
