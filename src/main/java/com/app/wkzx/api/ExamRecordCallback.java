/*
 * Loads a page of exam records filtered by subject id and keyword.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ExamRecordView;

public interface ExamRecordCallback {
    void loadExamRecords(ExamRecordView view, int page, int subject_id, String keyword, Context context);
}
