/*
 * Presenter contract for loading subject records by course id and statistic type, and for loading
 * a practice report.
 */
package com.app.wkzx.presenter.studyrecord;

import android.content.Context;

import com.app.wkzx.presenter.LifecycleCallbacks;

public interface SubjectRecordPresenter extends LifecycleCallbacks {
    void loadSubjectRecords(Context context, String courseRefId, int statisticType);
    void loadPracticeReport(Context context);
}
