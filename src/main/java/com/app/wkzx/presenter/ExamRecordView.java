package com.app.wkzx.presenter;

import com.app.wkzx.bean.LiveListBean;

import java.util.List;

/**
 * Results of a subject's live list request. showEmpty follows the rows of the last page;
 * onLoadError reports a failed request.
 */
public interface ExamRecordView {
    void showLiveList(List<LiveListBean.DataBean.ListBean> liveList);

    void showEmpty();

    void onLoadError();
}
