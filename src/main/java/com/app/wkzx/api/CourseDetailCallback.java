/*
 * Loads a course's detail into a CourseDetailView3, filtered by period, chapter and keyword, or
 * loads its summary.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.CourseDetailView3;

public interface CourseDetailCallback {
    void loadCourseDetail(CourseDetailView3 view, String period_id, String chapter_id, Context context, String keyword);
    void loadCourseSummary(CourseDetailView3 view, Context context);
}
