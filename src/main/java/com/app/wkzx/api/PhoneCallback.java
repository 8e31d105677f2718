/*
 * Contract for changing the bound phone number and for sending its SMS verification code, both
 * reporting to ComboView2.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ComboView2;

public interface PhoneCallback {

    void changePhone(ComboView2 view, String phone, String code, Context context);//换绑手机

    void sendSms(ComboView2 view, String phone, String type, Context context);//发送验证码
}
