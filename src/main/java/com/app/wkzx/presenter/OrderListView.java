/*
 * View callbacks for an order list: either a list of orders or an empty state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.OrderListBean;

import java.util.List;

public interface OrderListView {
    void showOrders(List<OrderListBean.DataBean.ListBean> listBeen);

    void showEmpty();
}
