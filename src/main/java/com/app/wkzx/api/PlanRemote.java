package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.PlanBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.StudyPlanCallbacks;
import e.e.a.f_2;

/**
 * Lists study plans page by page and deletes them in batches.
 */
public class PlanRemote implements ClassroomListCallback {


    @Override
    public void showPage(StudyPlanCallbacks view, int page, String currentDate, Context context) {

        com.lzy.okgo.a.<String>h("https://api.edu-service.example/mv1/user-plan")
                .s0(context.getClass().getSimpleName())
                .g0("page", page)
                .i0("date", currentDate)
                .F(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        f_2 gsonHelper = new f_2();
                        try {
                            PlanBean planBean = gsonHelper.n(data, PlanBean.class);
                            view.showPlans(planBean.getData().getList());
                            if (page >= planBean.getData().getPagination().getPageCount()) {
                                view.showNoMore();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    public void showKeyword(StudyPlanCallbacks view, String planIds, Context context) {

        com.lzy.okgo.a.<String>h("https://api.edu-service.example/mv1/user-plan/batch-delete")
                .s0(context.getClass().getSimpleName())
                .i0("plan_ids", planIds)
                .F(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        view.showDeleteSuccess();

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
