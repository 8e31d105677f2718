/*
 * Sends both requests to an OrderApi, which calls back into this presenter. cancelOrder calls
 * updateProfile with the order id, and loadOrderList calls loadProfile with the user id.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.OrderApi;
import com.app.wkzx.api.ProfileSource;
import com.app.wkzx.bean.OrderBean;
import com.app.wkzx.view.OrderPayView;

/**
 * Connects OrderApi to an OrderPayView; order results return through showOrderDetail or
 * showOrderEmpty.
 */
public class UnpaidOrderPresenter implements OrderPresenterContract, OrderView4 {
    /**
     * Typed as ProfileSource, so only updateProfile and loadProfile are reachable from here.
     */
    private ProfileSource model;
    private OrderPayView view;


    public UnpaidOrderPresenter(OrderPayView view) {
        this.view = view;
        this.model = new OrderApi();
    }

    @Override
    public void showOrderDetail(OrderBean.DataBean orderBean) {
        if (view != null) {
            view.showOrder(orderBean);
        }
    }

    @Override
    public void showOrderEmpty() {
        if (view != null) {
            view.showPayPending();
        }
    }


    @Override
    public void cancelOrder(String orderId, Context context) {
        model.updateProfile(this, orderId, context);
    }

    @Override
    public void loadOrderList(String userId, Context context) {
        model.loadProfile(this, userId, context);
    }

    @Override
    public void onDestroy() {
        // Clearing the view makes showOrderDetail and showOrderEmpty ignore results that return
        // later.
        this.view = null;
    }

}
