/*
 * Sends SMS codes and binds an account by phone through two OkGo POST requests, reporting to a
 * CourseDetailsView. A successful bind stores the returned token in AppUtils, so bindAccount
 * changes state beyond the view. Only bindAccount looks at error replies.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.AuthSignBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CourseDetailsView;
import com.app.wkzx.utils.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsAuthLoader implements SmsAuthCallback {
    @Override
    public void sendSms(CourseDetailsView view, String phone, String source, Context context) {
        PostRequest<String> request = OkGo.<String>post("https://api.courses.example/mv1/sms/send")
                .tag(context.getClass().getSimpleName());
        request.params("phone", phone);
        request.params("type", source);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                try {
                    // The response body is not read; any success reply alone triggers showLoading.
                    view.showLoading();
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }

    @Override
    public void bindAccount(CourseDetailsView view, String bindType, int id, String phone, String tokenType, Context context) {
        PostRequest<String> request = OkGo.<String>post("https://api.courses.example/mv1/authorize/bind-user")
                .tag(context.getClass().getSimpleName());
        request.params("bind_type", bindType);
        // id goes out as bind_flag and tokenType as code.
        request.params("bind_flag", id);
        request.params("phone", phone);
        request.params("code", tokenType);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataError(String error) {
                try {
                    // The error string is parsed as a JSON object; optInt yields 0 when code is
                    // missing, so only an explicit 20114 reaches showError and all other codes are
                    // ignored.
                    JSONObject jsonObject = new JSONObject(error);
                    int code = jsonObject.optInt("code");
                    if (code == 20114) {
                        view.showError();
                    }
                } catch (JSONException e) {
                    // A non-JSON error body only prints a stack trace, and the view is not told.
                    e.printStackTrace();
                }
            }

            @Override
            public void onDataSuccess(String s) {
                com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
                try {
                    AuthSignBean loginBean = gsonHelper.fromJson(s, AuthSignBean.class);
                    // The token is written to the static AppUtils.token field and also passed to
                    // AppUtils.setToken before showEmpty is called; a null data object throws here
                    // and is swallowed, leaving both untouched.
                    AppUtils.token = loginBean.getData().getTk();
                    AppUtils.setToken(loginBean.getData().getTk());
                    view.showEmpty();
                } catch (Exception e) {

                }
            }
        });
    }
}
