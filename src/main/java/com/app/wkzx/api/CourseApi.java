/*
 * Contract for course list, detail, category and tag loading. Only the detail call takes an id and
 * type, and all calls report to a VersionView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.VersionView;

public interface CourseApi {
    void loadCourseList(VersionView view, Context context);

    void loadCourseDetail(VersionView view, String id, String type, Context context);

    void loadCourseCategories(VersionView view, Context context);

    void loadCourseTags(VersionView view, Context context);
}
