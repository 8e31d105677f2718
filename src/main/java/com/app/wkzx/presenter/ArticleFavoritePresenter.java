/*
 * Hands an article id and a Context to an ArticleRequest model, passing this presenter along with
 * them, and forwards any NewsDetailsBean.DataBean that reaches showDetails to the attached
 * NewsDetailView.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ArticleRequest;
import com.app.wkzx.api.DetailApi;
import com.app.wkzx.bean.NewsDetailsBean;
import com.app.wkzx.view.NewsDetailView;

/**
 * 文章收藏
 */

public class ArticleFavoritePresenter implements ArticleFavoriteRequests,NewsDetailsView {

    private NewsDetailView view;
    private DetailApi model;

    public ArticleFavoritePresenter(NewsDetailView view) {
        this.view = view;
        // The model is created here and never reassigned, so every request made by this presenter
        // goes through the same ArticleRequest.
        model=new ArticleRequest();
    }

    @Override
    public void showDetails(NewsDetailsBean.DataBean params) {
        if (view != null) {
            view.showNewsDetail(params);
        }
    }

    @Override
    public void requestFavorite(int id, Context context) {
        model.loadList(this,id,context);
    }

    @Override
    public void onDestroy() {
        // Once cleared, showDetails drops its data, but requestFavorite still reaches the model.
        view = null;
    }
}
