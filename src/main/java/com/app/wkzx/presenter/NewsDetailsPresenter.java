/*
 * Issues four requests for one detail screen through an ArticleRepo model, each passing this
 * presenter and a Context, and shows the results on a NewsArticleView. The detail bean, the
 * ArticleStatusBean data and the empty state each map to one view method, guarded by a null check
 * on the view.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ArticleRepo;
import com.app.wkzx.api.ClassroomApi;
import com.app.wkzx.bean.ArticleStatusBean;
import com.app.wkzx.bean.NewsDetailsBean;
import com.app.wkzx.view.NewsArticleView;

/**
 * 新闻 - 详情
 */

public class NewsDetailsPresenter implements FeedbackView,NewsDetailView {

    /**
     * Cleared by onDestroy; each callback below reads it again and skips its work when it is null.
     */
    private NewsArticleView view;
    private ClassroomApi model;

    public NewsDetailsPresenter(NewsArticleView view) {
        this.view = view;
        model=new ArticleRepo();
    }

    @Override
    public void loadArticleStatus(String id, Context context) {
        // The model gets this presenter, which implements NewsDetailView, along with the
        // caller's Context.
        model.leaveClassroom(this,id,context);
    }

    @Override
    public void showNewsDetail(NewsDetailsBean.DataBean data) {
        if (view != null) {
            view.showNewsDetails(data);
        }
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.showEmptyState();
        }
    }

    @Override
    public void showArticleStatus(ArticleStatusBean.DataBean data) {
        if (view != null) {
            view.showArticleStatus(data);
        }
    }

    /**
     * id and courseId reach loadClassroomInfo unchanged and in that order.
     */
    @Override
    public void requestStatus(String id, String courseId, Context context) {
        model.loadClassroomInfo(this,id,courseId,context);
    }

    /**
     * The details request goes through joinClassroom with the id and Context.
     */
    @Override
    public void loadNewsDetails(String id, Context context) {
        model.joinClassroom(this,id,context);
    }

    /**
     * Only the view is released; the ArticleRepo stays, so later calls to the request methods
     * still reach it.
     */
    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * id and articleId are passed to loadClassroomSchedule in that order.
     */
    @Override
    public void requestLike(String id, String articleId, Context context) {
        model.loadClassroomSchedule(this,id,articleId,context);
    }
}
