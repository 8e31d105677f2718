package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.OrderBean;
import com.app.wkzx.bean.WXPayBean;
import com.app.wkzx.api.CourseCallback;
import com.app.wkzx.api.OrderRemote;
import com.app.wkzx.view.WXPayView;

/**
 * Payment presenter over OrderRemote. Every load passes this presenter as the callback, and
 * orders, WeChat pay info, status and messages go to WXPayView.
 */
public class OrderPayPresenter implements OrderPayPresenter2, CourseView {

    private WXPayView view;
    private CourseCallback model;

    public OrderPayPresenter(WXPayView view) {

        this.view = view;
        this.model = new OrderRemote();
    }

    @Override
    public void showOrder(OrderBean.DataBean bean) {

        if (view != null) view.showOrder(bean);
    }

    @Override
    public void loadOrderWXPayInfo(int status, String reason, Context context) {
        // status and reason go to the model unchanged, and the pay info returns through
        // showWXPayInfo.
        model.loadOrderWXPayInfo(this, status, reason, context);
    }

    @Override
    public void showWXPayInfo(WXPayBean.DataBean bean) {

        if (view != null) view.showWXPayInfo(bean);
    }

    @Override
    public void showPayError(String title) {

        if (view != null) view.showPayError(title);
    }

    @Override
    public void loadCourseResources(String reason, Context context) {
        model.loadCourseResources(this, reason, context);
    }

    @Override
    public void loadCourseProgress(String reason, Context context) {
        model.loadCourseProgress(this, reason, context);
    }

    @Override
    public void loadCourseNotes(String reason, Context context) {
        model.loadCourseNotes(this, reason, context);
    }

    @Override
    public void showPayStatus(int status) {

        if (view != null) view.showPayStatus(status);
    }

    @Override
    public void loadCourseDetail(String reason, Context context) {
        model.loadCourseDetail(this, reason, context);
    }

    /**
     * code comes before title in this call, so keep that order in any caller or override.
     */
    @Override
    public void showPayMessage(String code, String title) {

        if (view != null) view.showPayMessage(code, title);
    }

    @Override
    public void onDestroy() {

        // After teardown every show method skips the view, so late payment callbacks are dropped.
        view = null;
    }
}
