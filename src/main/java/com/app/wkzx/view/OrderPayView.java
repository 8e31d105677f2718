/*
 * Declares callbacks that deliver an order bean and signal that payment is pending.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.OrderBean;

public interface OrderPayView {
    //显示订单
    void showOrder(OrderBean.DataBean dataBean);

    void showPayPending();
}
