/*
 * Contract for sending an SMS verification code and for resetting a password from a phone, a code,
 * and a new password entered twice.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.PasswordView;

public interface PasswordCallback {
    void resetPassword(PasswordView view,String phone, String code, String password, String password_confirm, Context context);//重置密码
    void sendSms(PasswordView view, String phone, String type, Context context);//发送验证码
}
