/*
 * Sends the forgotten-password requests through OkGo, each tagged with this class's simple name
 * and answered by a DataCallback whose hooks call into the SettingsView passed in. No state is
 * kept between calls, so the caller carries results from one step to the next, such as the token
 * from verifyForgotPhone into resetPassword. Every error hook forwards its message to showToast,
 * and release cancels whatever is still running under the shared tag.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.SettingsView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONObject;

/**
 * Forgotten-password requests: the reset SMS, the phone check that yields the reset token, the
 * picture captcha and the password reset itself. Results reach the caller only through the
 * SettingsView: setFavorite(true) = SMS sent, showErrorMessage(token) = reset token,
 * setVisibleState(true) = password reset, showToast = a failed request's message.
 */
public class AccountVerifyLoader implements LiveCourseSource {

    /**
     * Cancels the requests of this loader that are still running.
     */
    @Override
    public void release(SettingsView view) {
        // Each request below sets this same tag, so one cancel covers all five request methods; a
        // request given any other tag would outlive release.
        OkGo.getInstance().cancelTag(AccountVerifyLoader.class.getSimpleName());
    }

    //发送验证码
    @Override
    public void submitFeedback(final SettingsView view, String inviteCode, String phone, String type, Context context) {
        // inviteCode, phone and type are posted as given; the reply body is never read, and only
        // the success itself is reported.
        OkGo.<String>post("https://api.courses.example/mv1/sms/send")
                .tag(AccountVerifyLoader.class.getSimpleName())
                .params("invite_code", inviteCode)
                .params("phone", phone)
                .params("type", type)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        view.setFavorite(true);
                    }

                    @Override
                    public void onDataError(String message) {
                        view.showToast(message);
                    }
                });
    }

    //校验手机号与验证码, 得到重置用的 token
    @Override
    public void verifyForgotPhone(final SettingsView view, String phone, String code, Context context) {
        OkGo.<String>post("https://api.courses.example/mv1/user/forget-validate")
                .tag(AccountVerifyLoader.class.getSimpleName())
                .params("phone", phone)
                .params("code", code)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // The token is read from data.token; a reply without a data object calls
                        // nothing, and optString gives an empty string when the token key is
                        // missing. A reply that is not JSON is caught and dropped, so neither
                        // showErrorMessage nor showToast fires for it.
                        try {
                            JSONObject body = new JSONObject(data).optJSONObject("data");
                            if (body != null) {
                                view.showErrorMessage(body.optString("token"));
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                        view.showToast(message);
                    }
                });
    }

    //验证码图片
    @Override
    public void loadCaptchaImage(final SettingsView view, Context context) {
        OkGo.<String>get("https://api.courses.example/mv1/user/captcha")
                .tag(AccountVerifyLoader.class.getSimpleName())
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // The captcha reply body is not read here; success only ends the loading
                        // state through hideLoading.
                        view.hideLoading();
                    }

                    @Override
                    public void onDataError(String message) {
                        view.showToast(message);
                    }
                });
    }

    //验证图形验证码
    @Override
    public void verifyCaptcha(final SettingsView view, String phone, String captcha, Context context) {
        OkGo.<String>post("https://api.courses.example/mv1/user/captcha-validate")
                .tag(AccountVerifyLoader.class.getSimpleName())
                .params("phone", phone)
                .params("captcha", captcha)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // A passing check is reported through setEnabledState(true), a setter none
                        // of the other steps use.
                        view.setEnabledState(true);
                    }

                    @Override
                    public void onDataError(String message) {
                        view.showToast(message);
                    }
                });
    }

    //忘记密码: the token is sent only when a phone check has delivered one
    @Override
    public void resetPassword(final SettingsView view, String inviteCode, String phone, String code, String password, String passwordConfirm, String token, Context context) {
        // Built step by step instead of as one chain so that the token parameter can be added
        // conditionally.
        PostRequest<String> request = OkGo.<String>post("https://api.courses.example/mv1/user/forget-password")
                .tag(AccountVerifyLoader.class.getSimpleName());
        request.params("invite_code", inviteCode);
        request.params("phone", phone);
        request.params("code", code);
        request.params("password", password);
        request.params("verifypwd", passwordConfirm);
        // A null token leaves the field out entirely, e.g. resetPassword(..., null, ctx) posts
        // five fields while a non-null token makes six.
        if (token != null) {
            request.params("token", token);
        }
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                view.setVisibleState(true);
            }

            @Override
            public void onDataError(String message) {
                view.showToast(message);
            }
        });
    }
}
