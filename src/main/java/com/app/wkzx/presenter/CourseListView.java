package com.app.wkzx.presenter;

import com.app.wkzx.bean.CourseListBean;

import java.util.List;

/**
 * Callbacks for the course list: a page of courses, and the end of the list.
 */
public interface CourseListView {

    void showCourses(List<CourseListBean.DataBean.ListBean> list);

    void showEmpty();
}
