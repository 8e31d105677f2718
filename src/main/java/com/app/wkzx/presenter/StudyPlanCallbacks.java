package com.app.wkzx.presenter;

import com.app.wkzx.bean.PlanBean;

import java.util.List;

/**
 * 学习计划回调
 */

public interface StudyPlanCallbacks {

    /**
     * 计划开始了
     */
    void onPlanStarted();

    /**
     * 计划为空
     */
    void onPlanEmpty();

    /**
     * 计划装载完成
     * @param data
     */
    void onPlansLoaded(List<PlanBean.DataBean.ListBean> data);
}
