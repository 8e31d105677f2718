package com.app.wkzx.presenter;

/**
 * Result of the WeChat pay return check: the trade number and amount on success.
 */
public interface LoginView {
    void onPaySuccess(String outTradeNo, String totalAmount);

    void onPayError();
}
