/*
 * Callback contract for showing an order's payment information or an empty state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.OrderBean;

public interface PayOrderView {
    void showPayOrder(OrderBean.DataBean orderInfo);
    void showEmpty();
}
