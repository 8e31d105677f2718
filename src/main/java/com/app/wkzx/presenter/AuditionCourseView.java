/*
 * Callback contract for a trial-course list, which shows either the course entries or an empty
 * state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.AuditionCourseBean;

import java.util.List;

public interface AuditionCourseView {
    void showAuditionCourses(List<AuditionCourseBean.DataBean.ListBeanX> categoryBeans);

    void showEmpty();

}
