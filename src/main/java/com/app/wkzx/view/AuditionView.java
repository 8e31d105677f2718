/*
 * Callbacks for rendering a subject list, a list of audition course entries, or an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.AuditionCourseBean;
import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface AuditionView {
    void showSubjects(List<SubjectBean.DataBean> subjects);
    void showAuditionCourses(List<AuditionCourseBean.DataBean.ListBeanX> list);
    void showEmpty();
}
