/*
 * Requests order details through OrderApi2's study-plan calls, with this presenter as the
 * callback. An order bean or an empty signal is passed to the OrderView while it is attached.
 * getOrderDetails maps to loadStudyPlan and deleteOrder to loadStudyPlanDetail, so changing either
 * model method changes these requests. onDestroy nulls the view.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.OrderBean;
import com.app.wkzx.api.OrderApi2;
import com.app.wkzx.api.StudyPlanCallback;
import com.app.wkzx.view.OrderView;

public class OrderPresenter2 implements OrderDetailsPresenterApi, PayOrderView {

    private OrderView view;
    private StudyPlanCallback model;

    public OrderPresenter2(OrderView view) {

        this.view = view;
        this.model = new OrderApi2();
    }

    @Override
    public void getOrderDetails(String type, Context context) {
        model.loadStudyPlan(this, type, context);
    }

    @Override
    public void deleteOrder(String type, Context context) {
        model.loadStudyPlanDetail(this, type, context);
    }

    @Override
    public void showPayOrder(OrderBean.DataBean bean) {

        if (view != null) view.showOrder(bean);
    }

    @Override
    public void showEmpty() {

        if (view != null) view.showOrderEmpty();
    }

    @Override
    public void onDestroy() {

        view = null;
    }
}
