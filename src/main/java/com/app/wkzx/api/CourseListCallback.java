/*
 * Contract for an InviteView: load courses by page, or show its empty state.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.InviteView;

public interface CourseListCallback {
    void showCourses(InviteView view, int page, Context context);

    void showEmpty(InviteView view, Context context);
}
