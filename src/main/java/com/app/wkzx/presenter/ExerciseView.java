package com.app.wkzx.presenter;

import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.SectionBean;
import com.app.wkzx.bean.SubjectListBean;

import java.util.List;

/**
 * Results of the practice requests in ExamRequest. showNoMoreData follows the rows of the last
 * page of a paged list.
 */
public interface ExerciseView {
    void showSubjects(List<SubjectListBean.DataBean> subjects);

    void showYears(List<String> years);

    void showSections(List<SectionBean.DataBean.ListBean> sections);

    void showSectionDetails(List<SectionBean.DataBean.ListBean.ListDataBean> points);

    void showPapers(List<ExaminationPaperListBean> papers);

    void showAnswer(String id, String examId);

    void showNoMoreData();
}
