package com.app.wkzx.presenter;

/**
 * 课程详情界面
 */

public interface CourseDetailsView {

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 空界面状态
     */
    void showEmpty();

    /**
     * 错误状态界面
     */
    void showError();
}
