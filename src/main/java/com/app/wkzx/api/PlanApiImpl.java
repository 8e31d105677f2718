/*
 * Reads and creates user plans with OkGo. loadPlanDetail GETs one plan by appending the id to the
 * user-plan path and passes the parsed data to the view. createPlan POSTs five form fields and
 * reports success without reading the reply. Request errors and parse failures are dropped
 * silently, and the class keeps no state.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.PlanDetailsBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.PlanView;
import com.google.gson.Gson;

public class PlanApiImpl implements PlanApi{

    @Override
    public void loadPlanDetail(final PlanView view, String id, final Context context) {
        // The id is concatenated into the path as is, so a null id becomes the text null in the
        // address.
        com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/user-plan/" + id).tag(context.getClass().getSimpleName()).execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                try {
                    Gson gson = new Gson();
                    PlanDetailsBean detailsBean = gson.fromJson(s, PlanDetailsBean.class);
                    // A reply without data passes null to showPlanDetails; it reaches the catch
                    // only if getData is called on a null bean.
                    view.showPlanDetails(detailsBean.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }

    @Override
    public void createPlan(final PlanView view, String date, String time, String content, String type, String lessonId, final Context context) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.<String>post("https://api.lessons.example/mv1/user-plan").tag(context.getClass().getSimpleName());

        request.params("exec_date", date);
        request.params("exec_time", time);
        request.params("remark", content);

        // The type and lesson id pair travels as extra_type and extra_id, alongside the date, time
        // and remark.
        request.params("extra_type", type);
        request.params("extra_id", lessonId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                try {
                    // The try only guards exceptions thrown by onPlanCreated, because nothing is
                    // parsed here.
                    view.onPlanCreated();
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }
}
