package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamRecordCallback;
import com.app.wkzx.api.SubjectLiveRemote;
import com.app.wkzx.bean.LiveListBean;
import com.app.wkzx.view.LiveScheduleView;

import java.util.List;

/**
 * Connects SubjectLiveRemote to a LiveScheduleView. It hands itself to the model as the callback,
 * so results come back through the show methods below.
 */
public class LiveListPresenter implements ExamDetailPresenter, ExamRecordView {
    private ExamRecordCallback model;
    private LiveScheduleView view;


    public LiveListPresenter(LiveScheduleView view) {
        this.view = view;
        this.model = new SubjectLiveRemote();
    }

    @Override
    public void detachView() {
        // Every call into the view is null-guarded because onDestroy may already have cleared it.
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.showLoading();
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
        model.loadExamRecords(this, coursesType, examId, page, context);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
