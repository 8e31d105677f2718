/*
 * Callback contract for an exam-paper screen. It covers papers, subjects, information items, tags,
 * exam types, sections and section exercises, plus an empty state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.SectionBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.TypeListBean;

import java.util.List;

public interface ExamPaperView2 {

    void showExamPapers(List<ExaminationPaperListBean> examPapers);

    void showEmpty();

    void showSubjects(List<SubjectBean.DataBean> subjectBeans);

    void showInformation(List<InformationBean.DataBean.ListBean> listBeans);

    void showTags(List<String> tags);

    void showExamTypes(List<TypeListBean.DataBean> typeList);

    void showSections(List<SectionBean.DataBean.ListBean> sectionList);

    /**
     * Takes the exercise entries nested inside a section list item, one level below what
     * showSections receives.
     */
    void showSectionData(List<SectionBean.DataBean.ListBean.ListDataBean> exercises);
}
