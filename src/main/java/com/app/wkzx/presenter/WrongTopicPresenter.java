/*
 * Forwards the page and keyword to a WrongTopicLoader with this presenter as the callback. Rows
 * and the empty signal come back through the two show methods.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamItemLoader;
import com.app.wkzx.api.WrongTopicLoader;
import com.app.wkzx.bean.WrongTopicBean;

import java.util.List;

/**
 * Wrong-question list: pages through WrongTopicLoader and passes the rows, or the end of the list,
 * to the view.
 */
public class WrongTopicPresenter implements ExamView, WrongTopicView {
    private ExamItemLoader model;
    private com.app.wkzx.view.WrongTopicView view;

    public WrongTopicPresenter(com.app.wkzx.view.WrongTopicView view) {
        this.view = view;
        this.model = new WrongTopicLoader();
    }

    @Override
    public void loadWrongTopics(int page, String keyword, Context context) {
        // Nothing is kept between pages; the caller supplies each page number.
        model.loadExamItem(this, page, keyword, context);
    }

    @Override
    public void showWrongTopics(List<WrongTopicBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showWrongTopics(list);
        }
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.showEmpty();
        }
    }

    @Override
    public void onDestroy() {
        // Late callbacks see a null view and do nothing.
        view = null;
    }
}
