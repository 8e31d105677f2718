/*
 * Connects a view.IntegralView to a VirtualCoinLoader. requestCollect hands this presenter and the
 * course id to notifyCount, and the replies are forwarded to the view. Replies are dropped once
 * onDestroy has cleared contractView.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamCountCallback;
import com.app.wkzx.api.VirtualCoinLoader;
import com.app.wkzx.bean.IntegralBean;

import java.util.List;

public class IntegralPresenter implements IIntegralPresenter, IntegralView {

    private ExamCountCallback model;
    /**
     * Fully qualified because this package has its own IntegralView, which this class implements.
     */
    private com.app.wkzx.view.IntegralView contractView;

    public IntegralPresenter(com.app.wkzx.view.IntegralView view) {
        this.contractView = view;
        model = new VirtualCoinLoader();
    }

    @Override
    public void requestCollect(int courseId, Context context) {
        model.notifyCount(this, courseId, context);
    }

    @Override
    public void showIntegralEmpty() {
        // An empty reply reaches the view as showLoading.
        if (contractView != null) {
            contractView.showLoading();
        }
    }

    @Override
    public void showIntegrals(List<IntegralBean.DataBean.ListBean> list) {
        if (contractView != null) {
            contractView.showIntegralList(list);
        }
    }

    @Override
    public void onDestroy() {
        contractView = null;
    }
}
