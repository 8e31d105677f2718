/*
 * Requests a list from a FavoriteExamApi model by id and phone, passing this presenter with them,
 * and forwards the ExamListView callbacks to a CollectingView while one is attached; a list of
 * CollectingBean items goes to showCollections.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.FavoriteExamApi;
import com.app.wkzx.api.FavoriteExamSource;
import com.app.wkzx.bean.CollectingBean;
import com.app.wkzx.view.CollectingView;

import java.util.List;

/**
 * 收藏
 */

public class CollectionPresenter implements CollectPresenter, ExamListView {

    private CollectingView view;
    private FavoriteExamSource model;

    public CollectionPresenter(CollectingView view) {
        this.view = view;
        model=new FavoriteExamApi();
    }

    @Override
    public void showExams(List<CollectingBean.DataBean.ListBean> collectingList) {
        if (view != null) {
            view.showCollections(collectingList);
        }
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.showLoading();
        }
    }

    /**
     * Callbacks that arrive after this are dropped because each one checks view before using it.
     */
    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * The arguments reach loadFavoriteExams in the order this presenter, id, phone, context; the
     * model field itself is never cleared.
     */
    @Override
    public void requestCollections(int id, String phone, Context context) {
        model.loadFavoriteExams(this,id,phone,context);
    }
}
