/*
 * Declares callbacks that deliver live list items and show a loading state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.LiveListBean;

import java.util.List;

public interface LiveListView {
    void showLiveList(List<LiveListBean.DataBean.ListBean> bean);

    void showLoading();
}
