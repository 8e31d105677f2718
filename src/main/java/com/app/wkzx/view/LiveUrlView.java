/*
 * Declares callbacks that deliver a live address bean and show or hide loading.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.LiveUrlBean;

public interface LiveUrlView {
    void showLiveUrl(LiveUrlBean.DataBean dataBean);

    void showLoading();

    void hideLoading();
}
