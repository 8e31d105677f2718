package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.CourseDetailView;

/**
 * Main screen requests: APK download, service phone, version, subject change, user info and the
 * subject list. Results reach the caller only through the CourseDetailView.
 */
public interface ExamLoader {
    void loadExamDetail(CourseDetailView view, String url, String extra, Context context);

    void loadExamStatus(CourseDetailView view, Context context);

    void loadExamRecords(CourseDetailView view, Context context);

    void loadExamByCode(CourseDetailView view, String subjectId, Context context);

    void loadExamSummary(CourseDetailView view, Context context);

    void loadExamFavorites(CourseDetailView view, Context context);
}
