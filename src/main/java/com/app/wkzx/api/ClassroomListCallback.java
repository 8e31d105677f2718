/*
 * Contract for listing classrooms into StudyPlanCallbacks, either by page and status or by
 * keyword.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.StudyPlanCallbacks;

public interface ClassroomListCallback {
    void showPage(StudyPlanCallbacks view, int page, String status, Context context);
    void showKeyword(StudyPlanCallbacks view, String keyword, Context context);
}
