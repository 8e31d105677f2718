/*
 * Loads study plans by keyword, or one plan's detail by its id, into a PayOrderView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.PayOrderView;

public interface StudyPlanCallback {
    void loadStudyPlan(PayOrderView view, String keyword, Context context);
    void loadStudyPlanDetail(PayOrderView view, String plan_id, Context context);
}
