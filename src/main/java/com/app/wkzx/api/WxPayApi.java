/*
 * Posts an out_trade_no and order_id to the order wx-return endpoint. It reports onPaySuccess with
 * the returned trade number and total amount, or onPayError when the request fails.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.PayResultBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.LoginView;

public class WxPayApi implements LoginSource {

    // === login ===
    @Override
    public void login(LoginView view, String outTradeNo, String orderId, Context context) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post("https://api.courses.example/mv1/order/wx-return")
                .tag(context.getClass().getSimpleName());
        request.params("out_trade_no", outTradeNo);
        request.params("order_id", orderId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                try {
                    PayResultBean bean = gson.fromJson(result, PayResultBean.class);
                    // A parse failure or missing data is swallowed, so in that case neither
                    // onPaySuccess nor onPayError is called.
                    view.onPaySuccess(bean.getData().getOut_trade_no(), bean.getData().getTotal_amount());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDataError(String error) {
                // Unlike the success path, this error callback always notifies the view.
                view.onPayError();
            }
        });
    }
}
