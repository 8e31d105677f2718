/*
 * Declares two list loaders for CourseListView3: one by search string, one by page.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.CourseListView3;

public interface CourseListService {
    void searchCourseList(CourseListView3 view, String data, Context context);
    void loadCourseList(CourseListView3 view, int page, Context context);
}
