/*
 * Callbacks to render course teachers and their follow statuses, and to react once a follow
 * succeeds.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.CourseTeacherBean;
import com.app.wkzx.bean.FollowStatusBean;

import java.util.List;

public interface CourseTeacherView {
    void showTeachers(List<CourseTeacherBean.DataBean> teachers);
    void showFollowStatus(List<FollowStatusBean.DataBean> dataBeans);
    void onFollowSuccess();
}
