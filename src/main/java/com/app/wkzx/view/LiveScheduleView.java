/*
 * Declares callbacks that deliver live schedule items, each from LiveListBean, and show or hide
 * loading.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.LiveListBean;

import java.util.List;

public interface LiveScheduleView {
    void showLiveSchedule(List<LiveListBean.DataBean.ListBean> listBeanList);

    void showLoading();

    void hideLoading();
}
