/*
 * Contract for loading an article list and a single article's detail, both reported to an
 * ArticleView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ArticleView;

public interface ArticleApi {
    void loadArticles(ArticleView view, Context context);

    void loadArticleDetail(ArticleView view, Context context);
}
