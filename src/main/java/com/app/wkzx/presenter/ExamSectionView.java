/*
 * Callbacks for an exam section screen. They deliver subjects, tags, sections and their data rows,
 * and a paper's title and duration as strings. They also deliver the paper list or an empty state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.SectionBean;
import com.app.wkzx.bean.SubjectListBean;

import java.util.List;

public interface ExamSectionView {

    void showEmpty();

    void showTags(List<String> list);

    void showSectionData(List<SectionBean.DataBean.ListBean.ListDataBean> dataList);

    void showSubjects(List<SubjectListBean.DataBean> list);

    void showSections(List<SectionBean.DataBean.ListBean> list);

    void showPaperInfo(String title, String duration);

    void showExamPapers(List<ExaminationPaperListBean> list);
}
