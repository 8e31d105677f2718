/*
 * Loads a live session's detail and its status for an id through LiveRoomRemote, passing this
 * presenter as the callback. The detail bean and integer status are forwarded to the
 * LiveDetailView while it is attached. The status request goes through the model's getBuyStatus.
 * onDestroy nulls the view, so late callbacks are ignored.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.LiveDetailBean;
import com.app.wkzx.api.LiveRoomRemote;
import com.app.wkzx.api.SectionCallback;
import com.app.wkzx.view.LiveDetailView;

public class LiveDetailPresenter implements LiveContract, BuyStatusCallback {

    private LiveDetailView view;
    private SectionCallback model;

    public LiveDetailPresenter(LiveDetailView view) {

        this.view = view;
        this.model = new LiveRoomRemote();
    }

    @Override
    public void loadLiveDetail(int id, Context context) {

        model.getLiveDetail(this, id, context);
    }

    @Override
    public void loadLiveStatus(int id, Context context) {

        model.getBuyStatus(this, id, context);
    }

    @Override
    public void showLiveDetail(LiveDetailBean.DataBean bean) {

        if (view != null) view.showLiveDetail(bean);
    }

    @Override
    public void showLiveStatus(int liveStatus) {

        if (view != null) view.showLiveStatus(liveStatus);
    }

    @Override
    public void onDestroy() {

        view = null;
    }
}
