/*
 * Loads a live-room list for an id and subject through TeacherLiveRemote, with this presenter as
 * the callback, and shows the rooms on the view. An empty result reaches the view as showLoading.
 * The view field uses the imported LiveListView type, not the presenter-package interface
 * implemented here, and onDestroy clears it.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.LiveListBean;
import com.app.wkzx.api.TeacherLiveRemote;
import com.app.wkzx.view.LiveListView;

import java.util.List;

public class LivePresenter implements LiveListLoader, com.app.wkzx.presenter.LiveListView {

    private LiveListView view;
    private TeacherLiveRemote model;

    public LivePresenter(LiveListView view) {

        this.view = view;
        this.model = new TeacherLiveRemote();
    }

    @Override
    public void loadLiveList(int id, String subject, Context context) {

        model.loadExamList(this, id, subject, context);
    }

    @Override
    public void showLiveRooms(List<LiveListBean.DataBean.ListBean> data) {

        if (view != null) view.showLiveList(data);
    }

    @Override
    public void showEmpty() {

        if (view != null) view.showLoading();
    }

    @Override
    public void onDestroy() {

        view = null;
    }
}
