/*
 * Lists the user's study plans for a given date, page by page, and deletes plans in batches.
 * Results go to StudyPlanCallbacks under the ClassroomListCallback method names.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.PlanBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.StudyPlanCallbacks;
import com.google.gson.Gson;

public class PlanRemote implements ClassroomListCallback {


    @Override
    public void showPage(StudyPlanCallbacks view, int page, String currentDate, Context context) {

        // currentDate is sent as the date query parameter alongside the page number.
        com.lzy.okgo.OkGo.<String>get("https://api.edu-service.example/mv1/user-plan")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("date", currentDate)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        Gson gsonHelper = new Gson();
                        try {
                            PlanBean planBean = gsonHelper.fromJson(data, PlanBean.class);
                            view.onPlansLoaded(planBean.getData().getList());
                            // Reaching the last page, for example page 3 of 3, triggers
                            // onPlanStarted after the plans are delivered.
                            if (page >= planBean.getData().getPagination().getPageCount()) {
                                view.onPlanStarted();
                            }
                        } catch (Exception e) {
                            // A parse failure also triggers onPlanStarted, the same call made on
                            // the last page.
                            view.onPlanStarted();
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    public void showKeyword(StudyPlanCallbacks view, String planIds, Context context) {

        // The batch delete is a GET with plan_ids passed as one string; success calls onPlanEmpty
        // without reading the body.
        com.lzy.okgo.OkGo.<String>get("https://api.edu-service.example/mv1/user-plan/batch-delete")
                .tag(context.getClass().getSimpleName())
                .params("plan_ids", planIds)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        view.onPlanEmpty();

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
