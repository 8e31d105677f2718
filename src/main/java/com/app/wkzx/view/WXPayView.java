/*
 * Declares payment callbacks for pay info, an error message, an order, a status int, and a titled
 * message.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.OrderBean;
import com.app.wkzx.bean.WXPayBean;

public interface WXPayView {
    void showWXPayInfo(WXPayBean.DataBean dataBean);

    void showPayError(String msg);

    void showOrder(OrderBean.DataBean dataBean);

    /**
     * Takes a bare int. The interface does not fix which values mean what.
     */
    void showPayStatus(int paySuccess);

    void showPayMessage(String title, String message);
}
