package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.CourseView;

/**
 * Every method takes CourseView first and Context last. Only loadCourses is paged, and it filters
 * by status.
 */
public interface CourseCallback {

    void loadCourses(CourseView view, int page, String status, Context context);

    void loadCourseDetail(CourseView view, String course_id, Context context);

    void loadCourseProgress(CourseView view, String course_id,  Context context);

    void loadCourseNotes(CourseView view, String course_id,Context context);

    void loadCourseResources(CourseView view, String course_id,Context context);
}
