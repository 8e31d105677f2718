/*
 * Connects a learning-time screen with LearningRemote. markStudied sends a number of seconds and
 * refreshStudy reloads, both with this presenter as the callback. The show methods pass the time
 * list, the totals or an empty state to the view, and the empty state reaches it as showLoading.
 * The view field is the imported com.app.wkzx.view.LearningTimeView, not the presenter interface
 * of the same name, and onDestroy nulls it.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.LearningTimeBean;
import com.app.wkzx.bean.LearningTotalBean;
import com.app.wkzx.api.ClassRoomCallback;
import com.app.wkzx.api.LearningRemote;
import com.app.wkzx.view.LearningTimeView;

import java.util.List;

public class LearningTimePresenter implements CourseStudyView, com.app.wkzx.presenter.LearningTimeView {

    private LearningTimeView view;
    private ClassRoomCallback model;

    public LearningTimePresenter(LearningTimeView view) {

        this.view = view;
        this.model = new LearningRemote();
    }

    @Override
    public void showLearningTimeList(List<LearningTimeBean.DataBean.ListBean> list) {

        if (view != null) view.showLearningTimes(list);
    }

    @Override
    public void markStudied(int seconds, Context context) {
        model.loadClassRoomPage(this, seconds, context);
    }

    @Override
    public void showLearningTotal(LearningTotalBean.DataBean bean) {

        if (view != null) view.showLearningTotal(bean);
    }

    @Override
    public void refreshStudy(Context context) {

        model.loadClassRooms(this, context);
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
