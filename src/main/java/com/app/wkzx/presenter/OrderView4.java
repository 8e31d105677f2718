/*
 * View callback for showing an order's detail data or an empty-order state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.OrderBean;

public interface OrderView4 {
    void showOrderEmpty();

    void showOrderDetail(OrderBean.DataBean dataBean);

}
