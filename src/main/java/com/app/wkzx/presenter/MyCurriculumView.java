/*
 * Callback contract for a user's course list. It shows courses, subjects or an empty state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.MyCurriculumBean;
import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface MyCurriculumView {
    void showCurriculum(List<MyCurriculumBean.DataBean.ListBean> courses);

    void showEmpty();

    void showSubjects(List<SubjectBean.DataBean> subjectBeans);
}
