/*
 * Loads a page of news through an ArticleListRemote model, passing this presenter and the six
 * query values, and forwards the ChapterProgressView callbacks to a NewsListView; the NewsListBean
 * list goes to showNewsList and hideLoading to the view's hideLoading.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ArticleListRemote;
import com.app.wkzx.api.ChapterProgressCallback;
import com.app.wkzx.bean.NewsListBean;
import com.app.wkzx.view.NewsListView;

import java.util.List;

/**
 * 新闻列表
 */

public class NewsListPresenter implements NewsListPresenter2,ChapterProgressView {

    private NewsListView view;
    private ChapterProgressCallback model;

    public NewsListPresenter(NewsListView view) {
        this.view = view;
        model=new ArticleListRemote();
    }

    /**
     * All six values (id, page, tag, position, order) plus the Context go to showChapterProgress
     * unchanged and in the same order, after this presenter.
     */
    @Override
    public void getNewsList(int id, int page, String tag, int position, int order, Context context) {
        model.showChapterProgress(this,id,page,tag,position,order,context);
    }

    @Override
    public void hideLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void showNoMore() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void showNewsList(List<NewsListBean.DataBean.ListBean> data) {
        if (view != null) {
            view.showNewsList(data);
        }
    }

    /**
     * After this, all three callbacks return without touching a view.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
