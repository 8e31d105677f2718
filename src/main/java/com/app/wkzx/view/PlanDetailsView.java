/*
 * Declares callbacks that deliver plan details and hide loading when the work is done.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.PlanDetailsBean;

public interface PlanDetailsView {
    //显示计划详情
    void showPlanDetails(PlanDetailsBean.DataBean bean);

    void hideLoading();
}
