/*
 * Callbacks to render subjects and curriculum entries, or an empty state, on one screen.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.MyCurriculumBean;
import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface SubjectView2 {
    void showSubjects(List<SubjectBean.DataBean> subjects);
    void showCurriculums(List<MyCurriculumBean.DataBean.ListBean> curriculums);
    void showEmpty();
}
