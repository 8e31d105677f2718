/*
 * Sends account requests to the course backend with OkGo and parses the replies with Gson. Results
 * go to an AuthCallback and into static AppUtils fields that later requests read. submitOrder
 * posts credentials with signed headers. On code 20200 it stores the token, agency flag and user
 * fields, then starts loadPaymentMethod, which in turn starts loadAgreement. loadCheckoutInfo
 * posts a name and code to auth-sign and stores the returned token; on error code 20113 it reports
 * the bind details instead. loadCoupons posts an SMS send request with the same header signing,
 * using the agency flag that a prior login left in AppUtils.agencyCodeA.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.ABoutBean;
import com.app.wkzx.bean.AuthSignBean;
import com.app.wkzx.bean.CodeBean;
import com.app.wkzx.bean.Loginbean;
import com.app.wkzx.bean.PayMethodBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.AuthCallback;
import com.app.wkzx.utils.AppUtils;
import com.hjq.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountApi implements CheckoutSource {

    // === loadPaymentMethod ===
    private void loadPaymentMethod(Context context) {
        // This request is tagged with the AccountApi class name, not the calling screen's name as
        // the other methods do, so OkGo groups it under that fixed tag.
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get("https://api.courses.example/mv1/order/payment-method")
                .tag(AccountApi.class.getSimpleName());
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                // A null result is skipped. Only the status inside data is copied, into
                // AppUtils.unusedCount.
                if (result != null) {
                    PayMethodBean bean = new com.google.gson.Gson().fromJson(result, PayMethodBean.class);
                    if (bean.getData() != null)
                        AppUtils.unusedCount = bean.getData().getStatus();
                }
            }

            @Override
            public void onDataError(String error) {
            }
        });
        // loadAgreement is started right after this request is queued, not after its response
        // arrives, so the two requests run side by side and may finish in either order.
        loadAgreement(context);
    }

    // === loadCheckoutInfo ===
    @Override
    public void loadCheckoutInfo(AuthCallback callback, String name, String code, Context context) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post("https://api.courses.example/mv1/authorize/auth-sign")
                .tag(context.getClass().getSimpleName());
        request.params("name", name);
        request.params("code", code);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    AuthSignBean bean = gson.fromJson(result, AuthSignBean.class);
                    // The token is stored in AppUtils.token and persisted through setToken before
                    // onAuthSuccess runs, so the listener already sees it. Any exception here is
                    // swallowed and no callback is made.
                    AppUtils.token = bean.getData().getTk();
                    AppUtils.setToken(AppUtils.token);
                    callback.onAuthSuccess();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDataError(String error) {
                try {
                    // Only an error body that parses as JSON with code 20113 produces a callback;
                    // optInt gives 0 for a missing code. Any other code, or a body that is not
                    // JSON, reports nothing to the caller.
                    JSONObject json = new JSONObject(error);
                    int resultCode = json.optInt("code");
                    if (resultCode == 20113) {
                        // optString returns the text of data whether it arrives as a nested object
                        // or as a string, and that text is parsed again. For example,
                        // {"code":20113,"data":{"bind_flag":1,"bind_type":"x"}} yields
                        // showBindRequired(1, "x").
                        String dataText = json.optString("data");
                        JSONObject data = new JSONObject(dataText);
                        int bindFlag = data.optInt("bind_flag");
                        String bindType = data.optString("bind_type");
                        callback.showBindRequired(bindFlag, bindType);
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    // === submitOrder ===
    @Override
    public void submitOrder(AuthCallback callback, String agencyInviteCode, String signName, String signPwd, int signType, Context context) {
        // The time is captured once so that the Access-Time header and the Sign hash are built
        // from the same value.
        long accessTime = System.currentTimeMillis();
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post("https://api.courses.example/mv1/user/login")
                .tag(context.getClass().getSimpleName());
        request.params("signName", signName);
        request.params("signPwd", signPwd);
        request.params("agencyInviteCode", agencyInviteCode);
        request.params("signType", signType);
        request.params("rememberMe", 1);
        request.headers("Agency-Flag", "YOUR_AGENCY_FLAG");
        request.headers("Version", AppUtils.getVersionName(context));
        request.headers("Platform", "Android");
        request.headers("Access-Time", accessTime + "");
        // The sign is md5(md5(time) + md5(salt)). For an accessTime of 12345, it hashes the hex of
        // md5("12345") joined to the hex of md5 of the salt constant.
        String sign = AppUtils.md5(AppUtils.md5(accessTime + "") + AppUtils.md5("YOUR_SIGN_SALT"));
        request.headers("Sign", sign);
        // A plain StringCallback is used here, so this method reads the code and msg fields itself
        // instead of going through DataCallback.
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                try {
                    JSONObject json = new JSONObject(response.body());
                    int resultCode = json.optInt("code");
                    String message = json.optString("msg");
                    // Only code 20200 counts as success. Any other code shows msg as a toast and
                    // calls onLoginError.
                    if (resultCode == 20200) {
                        Loginbean loginBean = gson.fromJson(response.body(), Loginbean.class);
                        AppUtils.token = loginBean.getData().getTk();
                        AppUtils.setToken(AppUtils.token);
                        AppUtils.setAgencyFlag(loginBean.getData().getAgency_flag());
                        AppUtils.user.setUser_id(loginBean.getData().getUser_id() + "");
                        AppUtils.user.setNickname(loginBean.getData().getNickname());
                        AppUtils.user.setRealname(loginBean.getData().getUsername());
                        AppUtils.user.setUser_id(String.valueOf(loginBean.getData().getUser_id()));
                        AppUtils.user.setAvatar(loginBean.getData().getAvatar());
                        // agencyCodeA is what loadCoupons later sends as its Agency-Flag header.
                        AppUtils.agencyCodeA = loginBean.getData().getAgency_flag();
                        // The follow-up requests are asynchronous, so onLoginResult(true) fires
                        // before the payment method or agreement responses arrive.
                        loadPaymentMethod(context);
                        callback.onLoginResult(true);
                    } else {
                        ToastUtils.show(message);
                        callback.onLoginError();
                    }
                } catch (JSONException ex) {
                    // A response body that is not JSON is treated as a login failure.
                    ex.printStackTrace();
                    callback.onLoginError();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // Network or HTTP failures also end in onLoginError, so each path through this
                // request reports to the callback.
                callback.onLoginError();
            }
        });
    }

    // === loadCoupons ===
    @Override
    public void loadCoupons(AuthCallback callback, String inviteCode, String phone, String type, Context context) {
        long accessTime = System.currentTimeMillis();
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post("https://api.courses.example/mv1/sms/send")
                .tag(context.getClass().getSimpleName());
        request.params("invite_code", inviteCode);
        request.params("phone", phone);
        request.params("type", type);
        // Unlike submitOrder's fixed flag, this header reads agencyCodeA, which holds the value
        // from the last successful login.
        request.headers("Agency-Flag", AppUtils.agencyCodeA);
        request.headers("Version", AppUtils.getVersionName(context));
        request.headers("Platform", "Android");
        request.headers("Access-Time", accessTime + "");
        String sign = AppUtils.md5(AppUtils.md5(accessTime + "") + AppUtils.md5("YOUR_SIGN_SALT"));
        request.headers("Sign", sign);
        request.execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                try {
                    // onSmsResult is called once on each path: true for code 20200; false with a
                    // msg toast for other codes; false on a parse exception; and false on a
                    // network error.
                    CodeBean bean = gson.fromJson(response.body(), CodeBean.class);
                    if (bean.getCode() == 20200) {
                        callback.onSmsResult(true);
                    } else {
                        callback.onSmsResult(false);
                        ToastUtils.show(bean.getMsg());
                    }
                } catch (Exception ignored) {
                    callback.onSmsResult(false);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                callback.onSmsResult(false);
            }
        });
    }

    // === loadAgreement ===
    public void loadAgreement(Context context) {
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get("https://api.courses.example/mv1/agency-platform-info/agreement")
                .tag(AccountApi.class.getSimpleName());
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                ABoutBean bean = gson.fromJson(result, ABoutBean.class);
                // Each of the three fields is copied only when it is non-null, so a partial
                // response keeps the earlier values. aboutData is always replaced by the whole
                // data object.
                if (bean != null && bean.getData() != null) {
                    ABoutBean.DataBean data = bean.getData();
                    if (data.getCustomer_service_hotline() != null)
                        AppUtils.phoneNumber = data.getCustomer_service_hotline();

                    if (data.getIcon_url() != null)
                        AppUtils.emptyStringB = data.getIcon_url();

                    if (data.getName() != null)
                        AppUtils.emptyStringC = data.getName();

                    AppUtils.aboutData = data;
                }
            }

            @Override
            public void onDataError(String error) {
            }
        });
    }
}
