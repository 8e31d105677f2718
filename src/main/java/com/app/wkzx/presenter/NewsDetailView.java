/*
 * Display callbacks for one NewsDetailsBean item, one ArticleStatusBean item, and an empty state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.ArticleStatusBean;
import com.app.wkzx.bean.NewsDetailsBean;

public interface NewsDetailView {

    void showEmpty();

    void showNewsDetail(NewsDetailsBean.DataBean detail);

    void showArticleStatus(ArticleStatusBean.DataBean status);
}
