/*
 * Loads a page of exam entries for one subject into a LiveListView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.LiveListView;

public interface ExamListCallback {
    void loadExamList(LiveListView view, int page, String subject_id,Context context);
}
