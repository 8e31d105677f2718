/*
 * Callbacks to render live entries, a live URL payload, or an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.LiveUrlBean;
import com.app.wkzx.bean.MyLiveBean;

import java.util.List;

public interface LiveView {
    void showLives(List<MyLiveBean.DataBean.ListBean> lives);
    void showLiveUrl(LiveUrlBean.DataBean liveUrl);
    void showEmpty();
}
