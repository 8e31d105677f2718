/*
 * Base OkGo string callback that stamps every request with auth, version, platform, timestamp,
 * signature and agency headers, then sorts each reply by its JSON "code" before subclasses see it.
 * Codes 0 and 20200 reach onDataSuccess with the raw body, and 401 opens the login screen. Every
 * other code, transport errors and unparsable bodies reach onDataError. The Context is kept only
 * for the 401 redirect and is dropped in onFinish. It sends AppUtils.agencyCodeB as Agency-Flag
 * and, unlike DataCallback, calls no HeaderInjector.
 */
package com.app.onlinecourse.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.app.wkzx.base.MainActivity;
import com.app.wkzx.base.MainApplication;
import com.app.wkzx.ui.activity.LaunchActivity;
import com.app.wkzx.ui.activity.LoGoSignInActivity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.ToastUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ContextDataCallback extends com.lzy.okgo.callback.StringCallback {

    /**
     * Needed only to start the login screen on 401; it is set to null in onFinish.
     */
    private Context context;

    public abstract void onDataSuccess(String json);
    public abstract void onDataError(String json);

    public ContextDataCallback(Context context) {
        this.context = context;
    }

    /**
     * Shows a fixed toast and hands the raw body to onDataError before the library's own error
     * handling runs.
     */
    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        ToastUtils2.show("数据请求失败");
        onDataError(response.body());
        super.onError(response);
    }

    /**
     * Dropping the Context here releases the reference to the calling screen once the request is
     * over.
     */
    @Override
    public void onFinish() {
        context = null;
        super.onFinish();
    }

    /**
     * Time is read once, in seconds, so that Access-Time and Sign use the same value; for example,
     * at 5,000 ms since the epoch both use 5. Sign is md5(md5(time) + md5(fixed string)).
     */
    @Override
    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
        long time = System.currentTimeMillis() / 1000;
        request.headers("Authorization", AppUtils.getToken());
        request.headers("Version", AppUtils.getVersionName(MainApplication.getContext()));
        request.headers("Platform", "Android");
        request.headers("Access-Time", time + "");
        request.headers("Sign", AppUtils.md5(AppUtils.md5(time + "") + AppUtils.md5("YOUR_SIGN_SALT")));
        request.headers("Agency-Flag", AppUtils.agencyCodeB);
        super.onStart(request);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        try {
            JSONObject object = new JSONObject(response.body());
            int code = object.optInt("code");
            // optInt yields 0 when "code" is missing or not a number, so such a body is treated
            // like code 0 and goes to onDataSuccess.
            switch (code) {
                case 0:
                    break;
                case 401:
                    // 登录失效，跳转登录页
                    Intent i = new Intent(context, LoGoSignInActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a login screen already on the back stack
                    // instead of stacking a second one.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // MainActivity stays open with the logOut extra, and LaunchActivity gets the
                    // same extra but is finished. Any other context gets tokenExpire and is
                    // finished, so it must be an Activity here.
                    if (context instanceof MainActivity) {
                        i.putExtra("logOut", true);
                        context.startActivity(i);

                    } else if (context instanceof LaunchActivity) {
                        i.putExtra("logOut", true);
                        context.startActivity(i);
                        ((Activity) context).finish();
                    } else {
                        i.putExtra("tokenExpire", true);
                        context.startActivity(i);
                        ((Activity) context).finish();
                    }
                    return;
                case 20113:
                case 20114:
                    // Codes 20113 and 20114 pass the full body to onDataError without a toast. The default
                    // branch toasts and passes only msg.
                    onDataError(response.body());
                    return;
                case 20200:
                    break;
                // Here onDataError receives the plain msg text rather than JSON, so handlers for
                // these codes cannot parse it as JSON.
                default:
                    String errMsg = object.optString("msg");
                    ToastUtils2.show(errMsg);
                    onDataError(errMsg);
                    return;
            }

        } catch (JSONException e) {
            // A non-JSON body is logged and passed to onDataError.
            e.printStackTrace();
            onDataError(response.body());
            return;
        }
        try {
            // Failures inside onDataSuccess are logged and passed to onDataError.
            onDataSuccess(response.body());
        } catch (Exception e) {
            e.printStackTrace();
            onDataError(response.body());
        }
    }
}
