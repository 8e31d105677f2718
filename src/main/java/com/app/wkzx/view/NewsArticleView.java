/*
 * Declares callbacks that deliver news details and article status, plus an empty-state signal.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.ArticleStatusBean;
import com.app.wkzx.bean.NewsDetailsBean;

public interface NewsArticleView {
    void showNewsDetails(NewsDetailsBean.DataBean detailsBean);

    void showArticleStatus(ArticleStatusBean.DataBean statusBean);

    void showEmptyState();
}
