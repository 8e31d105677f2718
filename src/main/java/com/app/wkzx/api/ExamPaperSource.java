package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.presenter.ExamPaperView3;

/**
 * Exam paper operations; most of them report to an ExamPaperView3.
 */
public interface ExamPaperSource {

    /**
     * saveUserExam takes no view, so callers get no result back through this interface.
     */
    void saveUserExam(String subject_id, String user_exam_id, Context context);

    void submitPaper(ExamPaperView3 view, String subject_id, String exam_paper_id, String time, String data, String paper_answer, String paper_score, Context context);

    void getPaperList(ExamPaperView3 view, int page, String subject_id, int is_free, Context context);

    void submitList(ExamPaperView3 view, String list_str, Context context);

    void searchPaper(ExamPaperView3 view, String subject_id, String search, Context context);

    void filterPapers(ExamPaperView3 view, String subject_id, String exam_area, String exam_year, String province_id, String city_id, Context context);

    void startPaper(ExamPaperView3 view, String subject_id, String paper_id, Context context);

    void getPaperDetail(ExamPaperView3 view, String paper_id, Context context);

    void getPaperQuestions(ExamPaperView3 view, String paper_id, String types, Context context);

    /**
     * This method takes an already loaded ExaminationPaperListBean along with onoff and type_page.
     */
    void loadPaperPage(ExamPaperView3 view, ExaminationPaperListBean examinationPaperListBean, String paper_id, boolean onoff, int type_page, Context context);

    void getPaperAnswers(ExamPaperView3 view, String paper_id, Context context);
}
