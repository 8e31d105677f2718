/*
 * Contract for four exam queries reporting to an ExamDetailView: details, status, a page of a
 * subject, and errors, each keyed by a String id.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ExamDetailView;

public interface ExamDetailCallback {
    void showExamDetail(ExamDetailView view, String detailsId, Context context);

    void showExamStatus(ExamDetailView view, String examId, Context context);

    void showExamPage(ExamDetailView view, String subjectId, int page, Context context);

    void showExamError(ExamDetailView view, String errorId, Context context);
}
