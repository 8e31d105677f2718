/*
 * Callback contract for a live-room list, which shows the rooms or an empty state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.LiveListBean;

import java.util.List;

public interface LiveListView {
    void showLiveRooms(List<LiveListBean.DataBean.ListBean> liveRooms);

    void showEmpty();
}
