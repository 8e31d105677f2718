/*
 * Loads a keyword-filtered page of curriculum items through ComboApi and forwards the list to a
 * CurriculumView. Reaching the last page is reported to the view as showLoading. The presenter is
 * its own callback for the model, and onDestroy drops the view so later results are discarded.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.api.ComboApi;
import com.app.wkzx.api.TopicPageCallback;
import com.app.wkzx.view.CurriculumView;

import java.util.List;

public class CurriculumPresenter implements LiveRoomView, ComboView {

    private CurriculumView view;
    private TopicPageCallback model;

    public CurriculumPresenter(CurriculumView view) {

        this.view = view;
        this.model = new ComboApi();
    }

    @Override
    public void joinLiveRoom(int type, int page, String keyword, Context context) {
        model.showTopicPage(this, type, page, keyword, context);
    }

    @Override
    public void showCurriculumList(List<CurriculumBean.DataBean.ListBean> list) {

        if (view != null) view.showCurriculumList(list);
    }

    @Override
    public void onLastPage() {

        if (view != null) view.showLoading();
    }

    @Override
    public void onDestroy() {

        view = null;
    }
}
