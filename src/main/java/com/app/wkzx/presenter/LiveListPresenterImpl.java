/*
 * Binds one of two screens to its model. Each constructor fills one view-and-model pair and leaves
 * the other null. Requests pass this object to the model as the callback, and every result method
 * checks its view for null, so results that arrive after onDestroy are dropped. loadMyLives needs
 * the LiveView constructor and loadExamDetail the LiveScheduleView one, since each calls only its
 * own model.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamRecordCallback;
import com.app.wkzx.api.LiveApi;
import com.app.wkzx.api.ReviewApi;
import com.app.wkzx.api.SubjectLiveRemote;
import com.app.wkzx.bean.LiveListBean;
import com.app.wkzx.bean.LiveUrlBean;
import com.app.wkzx.bean.MyLiveBean;
import com.app.wkzx.view.LiveScheduleView;
import com.app.wkzx.view.LiveView;

import java.util.List;

/**
 * Connects SubjectLiveRemote to a LiveScheduleView (a subject's lives), or LiveApi to a LiveView
 * (my lives). It hands itself to the model as the callback, so results come back through the show
 * methods below; only the view given to the constructor is set.
 */
public class LiveListPresenterImpl implements LiveListPresenter, ExamRecordView, LiveListPresenter2, com.app.wkzx.presenter.LiveView {
    private ExamRecordCallback model;
    private LiveScheduleView view;
    private ReviewApi liveModel;
    private LiveView liveView;


    public LiveListPresenterImpl(LiveScheduleView view) {
        this.view = view;
        this.model = new SubjectLiveRemote();
    }

    public LiveListPresenterImpl(LiveView liveView) {
        this.liveView = liveView;
        this.liveModel = new LiveApi();
    }

    @Override
    public void loadMyLives(int page, String subjectId, Context context) {
        // The page and subject id go to the model unchanged, with this object as the callback.
        liveModel.loadReviews(this, page, subjectId, context);
    }

    @Override
    public void showLives(List<MyLiveBean.DataBean.ListBean> lives) {
        if (liveView != null) {
            liveView.showLives(lives);
        }
    }

    @Override
    public void showPlayUrl(LiveUrlBean.DataBean liveUrl) {
        if (liveView != null) {
            liveView.showLiveUrl(liveUrl);
        }
    }

    @Override
    public void onLoadError() {
        // A failed request only ends the schedule view's loading state.
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void showEmpty() {
        // Serves the showEmpty of both interfaces, so it forwards to whichever view is set.
        if (view != null) {
            view.showLoading();
        }
        if (liveView != null) {
            liveView.showEmpty();
        }
    }

    @Override
    public void showLiveList(List<LiveListBean.DataBean.ListBean> liveList) {
        if (view != null) {
            view.showLiveSchedule(liveList);
        }
    }

    @Override
    public void loadExamDetail(int coursesType, int examId, String page, Context context) {
        // The arguments pass to SubjectLiveRemote unchanged, with this object as the callback.
        model.loadExamRecords(this, coursesType, examId, page, context);
    }

    @Override
    public void onDestroy() {
        // Clearing both views is enough: the models stay, but their later callbacks find no view.
        this.view = null;
        this.liveView = null;
    }
}
