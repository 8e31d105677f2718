package com.app.wkzx.presenter;

import com.app.wkzx.bean.OrderBean;
import com.app.wkzx.bean.WXPayBean;

/**
 * Results of the order requests in OrderRemote: order data (preview or existing order), the new
 * order's id, Alipay order string or WeChat pay data, and the verified Alipay payment.
 */
public interface CourseView {
    void onOrderData(OrderBean.DataBean bean);

    void onOrderCreated(int orderId);

    void onAliPayData(String orderInfo);

    void onWxPayData(WXPayBean.DataBean bean);

    void onPayResult(String outTradeNo, String totalAmount);
}
