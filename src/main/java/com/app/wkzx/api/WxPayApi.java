package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.PayResultBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.LoginView;

public class WxPayApi implements LoginSource {

    // === login ===
    @Override
    public void login(LoginView view, String outTradeNo, String orderId, Context context) {
        com.lzy.okgo.m.f_2 request = com.lzy.okgo.a.w("https://api.courses.example/mv1/order/wx-return")
                .s0(context.getClass().getSimpleName());
        request.i0("out_trade_no", outTradeNo);
        request.i0("order_id", orderId);
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                e.e.a.f_2 gson = new e.e.a.f_2();
                try {
                    PayResultBean bean = gson.n(result, PayResultBean.class);
                    view.onPaySuccess(bean.getData().getOut_trade_no(), bean.getData().getTotal_amount());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDataError(String error) {
                view.onPayError();
            }
        });
    }
}
