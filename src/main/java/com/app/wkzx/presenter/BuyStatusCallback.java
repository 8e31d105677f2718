package com.app.wkzx.presenter;

import com.app.wkzx.bean.LiveDetailBean;

/**
 * Results of the live course requests: the live detail and the buy status (1 = bought).
 */
public interface BuyStatusCallback {
    void showLiveDetail(LiveDetailBean.DataBean bean);

    void showLiveStatus(int liveStatus);
}
