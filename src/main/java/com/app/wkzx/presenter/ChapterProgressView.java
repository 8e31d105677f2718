package com.app.wkzx.presenter;

import com.app.wkzx.bean.NewsListBean;

import java.util.List;

/**
 * View callbacks for a news list: the list, its last page reached, and a failed request.
 */
public interface ChapterProgressView {

    void showNewsList(List<NewsListBean.DataBean.ListBean> newsList);
    void showNoMore();
    void hideLoading();
}
