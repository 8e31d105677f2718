/*
 * Both methods post form parameters with Agency-Flag, Version, Platform, Access-Time and Sign
 * headers. They read the reply through OkGo's StringCallback instead of DataCallback and parse the
 * JSON code field themselves, treating 20200 as success. createOrder reports through showState and
 * createFreeOrder through showFlag. For any other code, both show the server's msg as a toast.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.CodeBean;
import com.app.wkzx.presenter.SwitchView;
import com.app.wkzx.utils.AppUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作用：注册及发送验证码的数据源实现类
 * 请求头带有访问时间和由时间戳计算的签名
 */
public class RegisterApi implements OrderCreateService {
  @Override
  public void createOrder(String classId, String addids, String phone, int coupon, String payType, final SwitchView switchView, Context context) {
    // The timestamp is read once and used for both Access-Time and Sign, so the two headers carry
    // the same moment. For time t, Sign is md5 of md5(t as text) joined with md5 of the salt
    // string.
    long jsTime = System.currentTimeMillis();
    // Arguments map by position, not by their names: addids goes out as userPhone, phone as
    // userPwd, coupon as code, classId as agencyInviteCode and payType as invite_code.
    OkGo.<String>post("https://api.courses.example/mv1/user/register")
            .tag(context.getClass().getSimpleName())
            .params("userPhone", addids)
            .params("userPwd", phone)
            .params("code", coupon)
            .params("agencyInviteCode", classId)
            .headers("Agency-Flag", "YOUR_AGENCY_FLAG")
            .headers("Version", AppUtils.getVersionName(context))
            .headers("Platform", "Android")
            .params("invite_code", payType)
              .headers("Access-Time", jsTime + "")
              .headers("Sign", AppUtils.md5(AppUtils.md5(jsTime + "") + AppUtils.md5("YOUR_SIGN_SALT")))
            .execute(new StringCallback() {
              @Override
              public void onError(Response<String> response) {
                super.onError(response);
                // A transport or HTTP failure reports false through showState after the base
                // handler runs.
                switchView.showState(false);
              }

              @Override
              public void onSuccess(Response<String> response) {
                try {
                  JSONObject object = new JSONObject(response.body());
                  int flag = object.optInt("code");
                  String msg = object.optString("msg");
                  // Only 20200 reports success. Any other code shows msg as a toast and does not
                  // call showState, so the view gets no state callback for that reply.
                  if (flag == 20200) {
                    switchView.showState(true);
                  } else {
                    ToastUtils.show(msg);
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                  switchView.showState(false);
                }
              }
            });
  }
//发送验证码
  @Override
  public void createFreeOrder(String userId, String addids, String id, final SwitchView switchView, Context context) {
    // Arguments map by position: userId goes out as invite_code, addids as phone and id as type.
    long jsTime = System.currentTimeMillis();
    OkGo.<String>post("https://api.courses.example/mv1/sms/send")
            .tag(context.getClass().getSimpleName())
            .headers("Agency-Flag", AppUtils.AGENCY_FLAG)
            .params("invite_code", userId)
            .params("phone", addids)
            .params("type", id)
            .headers("Version", AppUtils.getVersionName(context))
            .headers("Platform", "Android")
              .headers("Access-Time", jsTime + "")
              .headers("Sign", AppUtils.md5(AppUtils.md5(jsTime + "") + AppUtils.md5("YOUR_SIGN_SALT")))
            .execute(new StringCallback() {
              @Override
              public void onError(Response<String> response) {
                // Only the base handler runs here; showFlag is not called on a transport or HTTP
                // failure.
                super.onError(response);
              }

              @Override
              public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                try {
                  CodeBean codeBean = gson.fromJson(response.body(), CodeBean.class);
                  // Any code other than 20200 reports false and shows the server's msg as a toast.
                  if (codeBean.getCode() == 20200) {
                    switchView.showFlag(true);
                  } else {
                    switchView.showFlag(false);
                    ToastUtils.show(codeBean.getMsg());
                  }
                } catch (Exception e) {
                  // A parse failure, including a null bean from an empty body, reports false
                  // through showFlag.
                  switchView.showFlag(false);
                }
              }
            });
  }
}
