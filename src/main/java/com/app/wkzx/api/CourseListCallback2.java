package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.CourseListView;

/**
 * Course list of a subject, paged; type is the class room type, year 0 means any year.
 */
public interface CourseListCallback2 {
    void loadCourses(CourseListView view, int page, int type, int subjectId, int year, Context context);
}
