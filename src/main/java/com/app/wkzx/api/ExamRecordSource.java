package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ExamRecordListView;

public interface ExamRecordSource {

    /**
     * Loads one page of exam records, filtered by user exam, subject and search text.
     */
    void getExamRecords(ExamRecordListView view, String user_exam_id, String subject_id, int current_page, String search, Context context);
}
