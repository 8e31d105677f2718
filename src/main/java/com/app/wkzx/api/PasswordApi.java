/*
 * Handles the forgot-password flow with two form POSTs. sendSms requests a verification code for a
 * phone and type, and resetPassword submits the phone, the code and the new password twice.
 * Neither response body is parsed, and each success callback only notifies the PasswordView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.PasswordView;
import com.lzy.okgo.OkGo;

public class PasswordApi implements PasswordCallback {
    @Override
    public void resetPassword(final PasswordView view, String phone, String code, String password, String verifypwd, Context context) {
        String url = "https://api.course.example/mv1/user/forget-password";
        // The fields are posted as given. The interface calls the last argument password_confirm,
        // but here it is sent as verifypwd.
        OkGo.<String>post(url).tag(context.getClass().getSimpleName()).params("phone", phone)
                .params("code", code).params("password", password).params("verifypwd", verifypwd)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String responseStr) {

                        // Success is reported from onDataSuccess alone, without reading
                        // responseStr.
                        view.showResetSuccess();
                    }

                    @Override
                    public void onDataError(String responseStr) {

                    }
                });

    }

    @Override
    public void sendSms(final PasswordView view, String phone, String type, Context context) {

                String url = "https://api.course.example/mv1/sms/send";
                OkGo.<String>post(url).tag(context.getClass().getSimpleName()).params("phone", phone)
                        .params("type", type).execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String responseStr) {

                        try {

                            // Nothing is parsed here, so the try only wraps the view call.
                            view.showSmsSent();
                        } catch (Exception e){

                        }

                    }

                    @Override
                    public void onDataError(String responseStr) {

                    }
                });
            }
}
