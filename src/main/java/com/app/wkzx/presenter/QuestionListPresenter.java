/*
 * Connects a QuestionListView to a FaqApi model held as AnswerItemCallback. downloadVideo passes
 * this presenter, a position and a course number to onAnswerItemAction. showEmpty and
 * showQuestions relay to the view while one is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.AnswerItemCallback;
import com.app.wkzx.api.FaqApi;
import com.app.wkzx.bean.QuestionListBean;
import com.app.wkzx.view.QuestionListView;

import java.util.List;

public class QuestionListPresenter implements VideoDownloadView, FaqView {
    private QuestionListView view;
    private AnswerItemCallback model;

    public QuestionListPresenter(QuestionListView view) {
        this.view = view;
        model = new FaqApi();
    }

    @Override
    public void showEmpty() {
        if (null != view) {
            view.showEmpty();
        }
    }

    @Override
    public void showQuestions(List<QuestionListBean.DataBean.ListBean> listBeen) {
        if (null != view) {
            view.showQuestions(listBeen);
        }
    }

    @Override
    public void downloadVideo(int position, String courseNum, Context context) {
        model.onAnswerItemAction(this, position, courseNum, context);
    }

    /**
     * After this, showEmpty and showQuestions become no-ops.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
