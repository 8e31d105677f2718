package com.app.wkzx.presenter;

import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.CurriculumBean;

import java.util.List;

/**
 * 课程列表界面
 */

public interface CourseListView2 {

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 显示空状态
     */
    void showEmpty();

    /**
     * 显示课程
     * @param data
     */
    void showCurriculums(List<CurriculumBean.DataBean.ListBean> data);

    /**
     * 显示消息
     * @param url
     * @param tag
     */
    void showMessage(String url, String tag);

    /**
     * 显示套餐
     * @param data
     */
    void showComboPackages(List<ComboPackageBean.DataBean.ListBean> data);
}
