package com.app.wkzx.presenter;

import com.app.wkzx.bean.CourseListBean;

import java.util.List;

/**
 * Callbacks for the course list and its loading state.
 */
public interface CourseListView {

    void showLoading();

    void showCourses(List<CourseListBean.DataBean.ListBean> list);
}
