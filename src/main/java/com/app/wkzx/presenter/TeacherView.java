/*
 * Display callbacks: a loading signal, a CourseTeacherBean list and a FollowStatusBean list, with
 * no teardown method.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.CourseTeacherBean;
import com.app.wkzx.bean.FollowStatusBean;

import java.util.List;

public interface TeacherView {

    void showLoading();

    void showTeachers(List<CourseTeacherBean.DataBean> list);

    void showFollowStatus(List<FollowStatusBean.DataBean> list);
}
