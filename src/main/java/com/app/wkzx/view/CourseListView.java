/*
 * Callbacks to render a course list or an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.CourseListBean;

import java.util.List;

public interface CourseListView {
    void showCourses(List<CourseListBean.DataBean.ListBean> courses);
    void showEmpty();
}
