/*
 * Connects a QuestionTypeView to a QuestionRemote model held as ArticleApi. The two load methods
 * hand this presenter to the model, and showQuestions and showQuestionTypes forward their lists to
 * the view while it is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ArticleApi;
import com.app.wkzx.api.QuestionRemote;
import com.app.wkzx.bean.QuestionListBean;
import com.app.wkzx.bean.QuestionTypeBean;
import com.app.wkzx.view.QuestionTypeView;

import java.util.List;

public class QuestionPresenter implements BasePresenter, ArticleView {
    private QuestionTypeView view;
    private ArticleApi model;

    public QuestionPresenter(QuestionTypeView view) {
        this.view = view;
        model = new QuestionRemote();
    }

    @Override
    public void showQuestions(List<QuestionListBean.DataBean.ListBean> listBeen) {
        if (null != view) {
            view.showQuestions(listBeen);
        }
    }

    /**
     * Questions are requested through the model's loadArticleDetail, while types go through
     * loadArticles.
     */
    @Override
    public void loadQuestionList(Context context) {
        model.loadArticleDetail(this, context);
    }

    /**
     * Forwards the types to the view's showTypes.
     */
    @Override
    public void showQuestionTypes(List<QuestionTypeBean.DataBean> questionTypeBeen) {
        if (null != view) {
            view.showTypes(questionTypeBeen);
        }
    }

    @Override
    public void loadQuestionTypes(Context context) {
        model.loadArticles(this, context);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
