/*
 * Loads study plans through a PlanRemote model, passing this presenter with each request, and maps
 * the StudyPlanCallbacks events onto a PlanListView. A start shows loading, an empty result shows
 * the empty state, and a PlanBean list goes to showPlanList, only while a view is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ClassroomListCallback;
import com.app.wkzx.api.PlanRemote;
import com.app.wkzx.bean.PlanBean;
import com.app.wkzx.view.PlanListView;

import java.util.List;

/**
 * 学习计划
 */

public class StudyPlanPresenter implements StewardPresenter,StudyPlanCallbacks {

    private PlanListView view;
    private ClassroomListCallback model;

    public StudyPlanPresenter(PlanListView view) {
        this.view = view;
        model =new PlanRemote();
    }

    /**
     * The course id goes to the model's showKeyword together with the Context.
     */
    @Override
    public void requestPlans(String courseId, Context context) {
        model.showKeyword(this,courseId,context);
    }

    @Override
    public void onPlanStarted() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onPlanEmpty() {
        if (view != null) {
            view.showPlanEmpty();
        }
    }

    @Override
    public void onPlansLoaded(List<PlanBean.DataBean.ListBean> data) {
        if (view != null) {
            view.showPlanList(data);
        }
    }

    /**
     * type and id go to showPage in that order; the Context comes last.
     */
    @Override
    public void requestPlanDetails(int type, String id, Context context) {
        model.showPage(this,type,id,context);
    }

    /**
     * The model is kept, so calling either request after this still goes out, but its callbacks
     * reach no view.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
