/*
 * Contract for reading one plan by id, and for creating a plan from a date, a time, a remark and
 * an extra type/id pair, both reported to a PlanView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.PlanView;

/**
 * 创建新计划
 */

public interface PlanApi {
    void loadPlanDetail(PlanView view, String id, Context context);

    void createPlan(PlanView view, String execDate, String execTime, String remark, String extraType, String extraId, Context context);
}
