/*
 * Connects a GoodsSubjectView to a GoodsLoader. Request methods pass this presenter as the
 * callback to the loader, and the reply methods forward what comes back to the view. attach calls
 * showGoodsSubjects, and loadGoods passes the exam id and subject id to showGoods. Every reply
 * checks contractView for null, so replies that arrive after onDestroy are dropped.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.GoodsCallback;
import com.app.wkzx.api.GoodsLoader;
import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.view.GoodsSubjectView;

import java.util.List;

public class GoodsPresenter implements BookStorePresenter, GoodsView {

    private GoodsCallback model;
    private GoodsSubjectView contractView;

    public GoodsPresenter(GoodsSubjectView view) {
        this.contractView = view;
        model = new GoodsLoader();
    }

    @Override
    public void attach(Context context) {
        model.showGoodsSubjects(this, context);
    }

    @Override
    public void loadGoods(String examId, int subjectId, Context context) {
        model.showGoods(this, examId, subjectId, context);
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> list) {
        if (contractView != null) {
            contractView.showSubjects(list);
        }
    }

    @Override
    public void showGoods(List<GoodsBean.DataBean.ListBean> list) {
        if (contractView != null) {
            contractView.showGoods(list);
        }
    }

    @Override
    public void showEmpty() {
        // An empty reply reaches the view as showLoading.
        if (contractView != null) {
            contractView.showLoading();
        }
    }

    @Override
    public void onDestroy() {
        contractView = null;
    }
}
