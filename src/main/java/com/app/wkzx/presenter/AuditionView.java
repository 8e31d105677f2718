/*
 * Result callbacks carrying AuditionCourseBean list items or SubjectBean entries, plus a
 * no-argument empty signal.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.AuditionCourseBean;
import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface AuditionView {

    void showAuditionCourses(List<AuditionCourseBean.DataBean.ListBeanX> list);

    void showSubjects(List<SubjectBean.DataBean> list);

    void showEmpty();
}
