/*
 * Changes the user's bound phone with two form POSTs that report to a ComboView2. sendSms asks for
 * a code for a phone and type, and changePhone submits the phone together with a code. Both report
 * success by calling the view, without reading the response body.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ComboView2;
import com.lzy.okgo.OkGo;

public class PhoneApi implements PhoneCallback {
    @Override
    public void changePhone(final ComboView2 view, String phone, String code, Context context) {

        String url = "https://api.course.example/mv1/user/change-phone";
        OkGo.<String>post(url).tag(context.getClass().getSimpleName())
                .params("phone",phone)
                .params("code",code)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String responseStr) {
                        try {
                            // onPhoneChanged is called on every success callback, and the catch
                            // covers only exceptions thrown by the view.
                            view.onPhoneChanged();
                        } catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String responseStr) {

                    }
                });

    }

    @Override
    public void sendSms(final ComboView2 view, String phone, String type, Context context) {

        String url = "https://api.course.example/mv1/sms/send";
        // This uses the same SMS endpoint and fields as PasswordApi.sendSms; only the view method
        // called on success differs.
        OkGo.<String>post(url).tag(context.getClass().getSimpleName()).params("phone", phone)
                .params("type", type).execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {

                try {
                    view.onCodeSent();

                } catch (Exception e){

                }
            }

            @Override
            public void onDataError(String responseStr) {

            }
        });
    }

}
