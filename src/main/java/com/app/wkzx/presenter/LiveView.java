package com.app.wkzx.presenter;

import com.app.wkzx.bean.LiveUrlBean;
import com.app.wkzx.bean.MyLiveBean;

import java.util.List;

/**
 * Results of the my-lives requests in LiveApi: a page of lives (showEmpty after the last page)
 * and a live's play url.
 */
public interface LiveView {
    void showLives(List<MyLiveBean.DataBean.ListBean> lives);

    void showEmpty();

    void showPlayUrl(LiveUrlBean.DataBean liveUrl);
}
