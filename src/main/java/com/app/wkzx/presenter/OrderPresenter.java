package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamSubmitRequest;
import com.app.wkzx.api.ProfileUpdateApi;
import com.app.wkzx.view.LoadingView;

/**
 * 预订购
 */

public class OrderPresenter implements ContactView,ProgressView {

    /**
     * Null after onDestroy, and onOrderSubmitted then does nothing.
     */
    private LoadingView view;
    private ProfileUpdateApi model;

    public OrderPresenter(LoadingView view) {
        this.view = view;
        model=new ExamSubmitRequest();
    }

    @Override
    public void submitOrder(String id, String sn, String couponId, String totalPrice, String originalPrice, String payment, Context context) {
        // All six order values are passed on as strings, unchanged and in this order.
        model.updateProfileFields(this,id,sn,couponId,totalPrice,originalPrice,payment,context);
    }

    @Override
    public void onOrderSubmitted() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
