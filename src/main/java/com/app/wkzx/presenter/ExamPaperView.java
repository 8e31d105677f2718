/*
 * Receives a list of exam papers, or the signal that none were found.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.ExaminationPaperListBean;

import java.util.List;

public interface ExamPaperView {

    void showExamPapers(List<ExaminationPaperListBean> examinationPaperList);
    void showEmpty();
}
