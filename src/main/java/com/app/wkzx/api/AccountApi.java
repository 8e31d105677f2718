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
        com.lzy.okgo.m.b request = com.lzy.okgo.a.h("https://api.courses.example/mv1/order/payment-method")
                .s0(AccountApi.class.getSimpleName());
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                if (result != null) {
                    PayMethodBean bean = new e.e.a.f_2().n(result, PayMethodBean.class);
                    if (bean.getData() != null)
                        AppUtils.unusedCount = bean.getData().getStatus();
                }
            }

            @Override
            public void onDataError(String error) {
            }
        });
        loadAgreement(context);
    }

    // === loadCheckoutInfo ===
    @Override
    public void loadCheckoutInfo(AuthCallback callback, String name, String code, Context context) {
        com.lzy.okgo.m.f_2 request = com.lzy.okgo.a.w("https://api.courses.example/mv1/authorize/auth-sign")
                .s0(context.getClass().getSimpleName());
        request.i0("name", name);
        request.i0("code", code);
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                try {
                    e.e.a.f_2 gson = new e.e.a.f_2();
                    AuthSignBean bean = gson.n(result, AuthSignBean.class);
                    AppUtils.token = bean.getData().getTk();
                    AppUtils.setToken(AppUtils.token);
                    callback.onAuthSuccess();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDataError(String error) {
                try {
                    JSONObject json = new JSONObject(error);
                    int resultCode = json.optInt("code");
                    if (resultCode == 20113) {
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
        long accessTime = System.currentTimeMillis();
        com.lzy.okgo.m.f_2 request = com.lzy.okgo.a.w("https://api.courses.example/mv1/user/login")
                .s0(context.getClass().getSimpleName());
        request.i0("signName", signName);
        request.i0("signPwd", signPwd);
        request.i0("agencyInviteCode", agencyInviteCode);
        request.g0("signType", signType);
        request.g0("rememberMe", 1);
        request.b0("Agency-Flag", "YOUR_AGENCY_FLAG");
        request.b0("Version", AppUtils.getVersionName(context));
        request.b0("Platform", "Android");
        request.b0("Access-Time", accessTime + "");
        String sign = AppUtils.md5(AppUtils.md5(accessTime + "") + AppUtils.md5("YOUR_SIGN_SALT"));
        request.b0("Sign", sign);
        request.F(new com.lzy.okgo.e.e_2() {
            @Override
            public void onSuccess(com.lzy.okgo.l.f_2<String> response) {
                e.e.a.f_2 gson = new e.e.a.f_2();
                try {
                    JSONObject json = new JSONObject(response.a());
                    int resultCode = json.optInt("code");
                    String message = json.optString("msg");
                    if (resultCode == 20200) {
                        Loginbean loginBean = gson.n(response.a(), Loginbean.class);
                        AppUtils.token = loginBean.getData().getTk();
                        AppUtils.setToken(AppUtils.token);
                        AppUtils.setAgencyFlag(loginBean.getData().getAgency_flag());
                        AppUtils.user.setUser_id(loginBean.getData().getUser_id() + "");
                        AppUtils.user.setNickname(loginBean.getData().getNickname());
                        AppUtils.user.setRealname(loginBean.getData().getUsername());
                        AppUtils.user.setUser_id(String.valueOf(loginBean.getData().getUser_id()));
                        AppUtils.user.setAvatar(loginBean.getData().getAvatar());
                        AppUtils.agencyCodeA = loginBean.getData().getAgency_flag();
                        loadPaymentMethod(context);
                        callback.onLoginResult(true);
                    } else {
                        ToastUtils.show(message);
                        callback.onLoginError();
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(com.lzy.okgo.l.f_2<String> response) {
                super.onError(response);
                callback.onLoginError();
            }
        });
    }

    // === loadCoupons ===
    @Override
    public void loadCoupons(AuthCallback callback, String inviteCode, String phone, String type, Context context) {
        long accessTime = System.currentTimeMillis();
        com.lzy.okgo.m.f_2 request = com.lzy.okgo.a.w("https://api.courses.example/mv1/sms/send")
                .s0(context.getClass().getSimpleName());
        request.i0("invite_code", inviteCode);
        request.i0("phone", phone);
        request.i0("type", type);
        request.b0("Agency-Flag", AppUtils.agencyCodeA);
        request.b0("Version", AppUtils.getVersionName(context));
        request.b0("Platform", "Android");
        request.b0("Access-Time", accessTime + "");
        String sign = AppUtils.md5(AppUtils.md5(accessTime + "") + AppUtils.md5("YOUR_SIGN_SALT"));
        request.b0("Sign", sign);
        request.F(new com.lzy.okgo.e.e_2() {
            @Override
            public void onSuccess(com.lzy.okgo.l.f_2<String> response) {
                e.e.a.f_2 gson = new e.e.a.f_2();
                try {
                    CodeBean bean = gson.n(response.a(), CodeBean.class);
                    if (bean.getCode() == 20200) {
                        callback.onSmsResult(true);
                    } else {
                        callback.onSmsResult(false);
                        ToastUtils.show(bean.getMsg());
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(com.lzy.okgo.l.f_2<String> response) {
                super.onError(response);
            }
        });
    }

    // === loadAgreement ===
    public void loadAgreement(Context context) {
        com.lzy.okgo.m.b request = com.lzy.okgo.a.h("https://api.courses.example/mv1/agency-platform-info/agreement")
                .s0(AccountApi.class.getSimpleName());
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                e.e.a.f_2 gson = new e.e.a.f_2();
                ABoutBean bean = gson.n(result, ABoutBean.class);
                if (bean != null && bean.getData() != null) {
                    ABoutBean.DataBean data = bean.getData();
                    if (data.getCustomer_service_hotline() != null)
                        AppUtils.emptyStringA = data.getCustomer_service_hotline();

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
