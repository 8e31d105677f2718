/*
 * Callbacks to render curriculum entries, an empty state, or course chapters; the chapters arrive
 * as an ArrayList rather than a List.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.MyCurriculumBean;

import java.util.ArrayList;
import java.util.List;

public interface CurriculumDetailView {
    void showCurriculums(List<MyCurriculumBean.DataBean.ListBean> curriculums);
    void showEmpty();
    void showChapters(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapters);
}
