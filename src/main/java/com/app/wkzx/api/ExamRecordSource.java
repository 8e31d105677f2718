/*
 * Declares one paged keyword search over exam records, filtered by subject and type, reporting to
 * an ExamRecordCallback.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ExamRecordCallback;

public interface ExamRecordSource {

    void search(ExamRecordCallback view, String subject_id, String type, int page, String keyword, Context context);
}
