/*
 * Declares callbacks that deliver plan list items, show a loading state, or signal an empty plan.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.PlanBean;

import java.util.List;

public interface PlanListView {

    void showPlanList(List<PlanBean.DataBean.ListBean> listBeans);

    void showLoading();

    void showPlanEmpty();
}
