/*
 * Declares callbacks that deliver an order bean or signal that the order is empty.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.OrderBean;

public interface OrderView {
    void showOrder(OrderBean.DataBean detailsBean);

    void showOrderEmpty();
}
