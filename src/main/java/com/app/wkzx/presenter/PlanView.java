package com.app.wkzx.presenter;

import com.app.wkzx.bean.PlanDetailsBean;

/**
 * Results of the study plan requests: a plan's details, and a created plan.
 */
public interface PlanView {
    void showPlanDetails(PlanDetailsBean.DataBean details);

    void onPlanCreated();
}
