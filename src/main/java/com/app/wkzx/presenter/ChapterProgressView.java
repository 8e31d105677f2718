package com.app.wkzx.presenter;

import com.app.wkzx.bean.NewsListBean;

import java.util.List;

/**
 * View callbacks for a news list, with loading show and hide as separate calls.
 */
public interface ChapterProgressView {

    void showNewsList(List<NewsListBean.DataBean.ListBean> newsList);
    void showLoading();
    void hideLoading();
}
