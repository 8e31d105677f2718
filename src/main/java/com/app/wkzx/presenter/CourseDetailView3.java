package com.app.wkzx.presenter;

import com.app.wkzx.bean.LiveUrlBean;

/**
 * Results of the live play-url request.
 */
public interface CourseDetailView3 {
    void showLiveUrl(LiveUrlBean.DataBean detailBean);

    void showEmpty();

    void detachView();
}
