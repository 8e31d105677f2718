/*
 * Declares callbacks that deliver news list items and show or hide loading.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.NewsListBean;

import java.util.List;

public interface NewsListView {
    void showNewsList(List<NewsListBean.DataBean.ListBean> listBeans);

    void showLoading();

    void hideLoading();
}
