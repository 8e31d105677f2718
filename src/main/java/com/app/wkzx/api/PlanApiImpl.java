package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.PlanDetailsBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.PlanView;
import e.e.a.f_2;

public class PlanApiImpl implements PlanApi{

    /**
     * Fetches one plan, with the id appended to the path. Neither a parse failure nor a request
     * error reaches the view.
     */
    @Override
    public void loadPlanDetail(final PlanView view, String id, final Context context) {
        ((com.lzy.okgo.m.b) com.lzy.okgo.a.h("https://api.lessons.example/mv1/user-plan/" + id).s0(context.getClass().getSimpleName())).F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                try {
                    f_2 gson = new f_2();
                    PlanDetailsBean detailsBean = gson.n(s, PlanDetailsBean.class);
                    view.showPlanDetails(detailsBean.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }

    /**
     * content goes out as remark and lessonId as extra_id. The reply body is never parsed, so any
     * successful response counts as a created plan.
     */
    @Override
    public void createPlan(final PlanView view, String date, String time, String content, String type, String lessonId, final Context context) {
        com.lzy.okgo.m.f_2 request = (com.lzy.okgo.m.f_2) com.lzy.okgo.a.w("https://api.lessons.example/mv1/user-plan").s0(context.getClass().getSimpleName());

        request.i0("exec_date", date);
        request.i0("exec_time", time);
        request.i0("remark", content);

        request.i0("extra_type", type);
        request.i0("extra_id", lessonId);
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                // This try guards only the view call, so an exception thrown by onPlanCreated is
                // discarded.
                try {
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
