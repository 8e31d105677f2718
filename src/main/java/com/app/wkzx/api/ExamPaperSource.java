/*
 * Declares the exam paper operations that report to an ExamPaperView3. These cover fetching paper
 * info, details, pages and topics, submitting answers, uploading a progress record, querying
 * status, marking favorites, deleting, and saving a paper list that is already loaded. Every
 * method takes a Context as its last argument. Exam and log ids, progress, counts and durations
 * are all passed as strings; only requestPaperPage takes a numeric itemId and handle.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.presenter.ExamPaperView3;

public interface ExamPaperSource {

    /**
     * downloadPaper takes no view, so callers get no result back through this interface.
     */
    void downloadPaper(String logExamId, String duration, Context context);

    void uploadPaperRecord(ExamPaperView3 view, String progress, String rightNum, String questionNum, String examId, String logExamId, String duration, Context context);

    void requestPaperPage(ExamPaperView3 view, int itemId, String itemType, int handle, Context context);

    void markFavorite(ExamPaperView3 view, String logExamId, Context context);

    void loadPaperDetail(ExamPaperView3 view, String itemIds, String itemType, Context context);

    void submitAnswers(ExamPaperView3 view, String examId, String logExamId, String questionId, String answer, String itemType, Context context);

    void queryPaperStatus(ExamPaperView3 view, String examId, String logExamId, Context context);

    void requestPaperInfo(ExamPaperView3 view, String examId, Context context);

    void deletePaper(ExamPaperView3 view, String examId, String logExamId, Context context);

    /**
     * This method takes an already loaded ExaminationPaperListBean along with the resume flag and a position.
     */
    void savePaperList(ExamPaperView3 view, ExaminationPaperListBean exam, String classroomId, boolean resume, int position, Context context);

    void loadExamTopics(ExamPaperView3 view, String examId, Context context);
}
