/*
 * Callbacks to render order list entries or an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.OrderListBean;

import java.util.List;

public interface OrderView2 {
    void showOrders(List<OrderListBean.DataBean.ListBean> orders);
    void showEmpty();
}
