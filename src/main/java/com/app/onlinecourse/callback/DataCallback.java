/*
 * Base OkGo string callback that adds auth, version, platform, timestamp, signature and agency
 * headers to every request, plus whatever HeaderInjector adds for the request's tag. It then
 * routes the reply by its JSON "code": 0 and 20200 go to onDataSuccess, and 401 redirects to
 * login. Every other code, transport errors and unparsable bodies go to onDataError. The Context
 * is kept only for that redirect and is cleared in onFinish. The loaders below subclass it
 * anonymously per request.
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

public abstract class DataCallback extends com.lzy.okgo.callback.StringCallback{
    /**
     * Used only for the 401 redirect; it is set to null in onFinish, so it is held no longer than
     * one request.
     */
    private Context mContext;
    public DataCallback(Context c) {
        mContext = c;
    }
   public abstract void onDataSuccess(String json);
    public abstract void onDataError(String json);


    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        ToastUtils2.show("数据请求失败");
        onDataError(response.body());
        super.onError(response);
    }

    @Override
    public void onFinish() {
        mContext = null;
        super.onFinish();
    }

    @Override
    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
        // One seconds-based time feeds both Access-Time and Sign so the two headers match; for
        // example, at 9,999 ms since the epoch both carry 9.
        long time = System.currentTimeMillis()/1000;
        request.headers("Authorization", AppUtils.getToken());
        request.headers("Version", AppUtils.getVersionName(MainApplication.getContext()));
        request.headers("Platform", "Android");
        request.headers("Access-Time", time+"");
        request.headers("Sign", AppUtils.md5(AppUtils.md5(time+"")+AppUtils.md5("YOUR_SIGN_SALT")));
        // Sends AppUtils.agencyCodeA, where ContextDataCallback sends agencyCodeB.
        request.headers("Agency-Flag", AppUtils.agencyCodeA);
        // Runs after the fixed headers and receives the request's tag; the loaders in this
        // document set that tag to the calling class's simple name.
        HeaderInjector.inject(request, request.getTag());
        super.onStart(request);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        try {
            JSONObject object = new JSONObject(response.body());
            int code = object.optInt("code");
            // A missing or non-numeric "code" reads as 0 through optInt, so the body is treated as
            // success.
            switch (code) {
                case 0:
                    break;
                case 401:
                    // 登录失效，跳转登录页
                    Intent i = new Intent(mContext, LoGoSignInActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // MainActivity is left running with logOut, LaunchActivity is finished with
                    // logOut, and any other context gets tokenExpire and is finished, which
                    // requires it to be an Activity.
                    if (mContext instanceof MainActivity) {
                        i.putExtra("logOut", true);
                        mContext.startActivity(i);

                    } else if (mContext  instanceof LaunchActivity) {
                        i.putExtra("logOut", true);
                        mContext.startActivity(i);
                        ((Activity)mContext).finish();
                    } else {
                        i.putExtra("tokenExpire", true);
                        mContext.startActivity(i);
                        ((Activity)mContext).finish();
                    }
                    return;
                case 20113:
                case 20114:
                    // Bind needed (20113) and binding refused (20114): onDataError gets the raw
                    // body, which their callers read as JSON; the default branch passes only msg.
                    onDataError(response.body());
                    return;
                case 20200:
                    break;
                // onDataError gets only the msg text here, which may be empty if the body has no
                // msg.
                default:
                    String errMsg = object.optString("msg");
                    ToastUtils2.show(errMsg);
                    onDataError(errMsg);
                    return;
            }

        } catch (JSONException e) {
            // A body that is not JSON is logged and passed to onDataError.
            e.printStackTrace();
            onDataError(response.body());
            return;
        }
        try {
            // Exceptions from onDataSuccess are logged and passed to onDataError.
            onDataSuccess(response.body());
        } catch (Exception e) {
            e.printStackTrace();
            onDataError(response.body());
        }
    }
}
