/*
 * Declares callbacks that deliver a live detail bean and an int status value.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.LiveDetailBean;

public interface LiveDetailView {
    void showLiveDetail(LiveDetailBean.DataBean dataBean);

    void showLiveStatus(int isBuyClass);
}
