/*
 * One paged course-list request filtered by three int values, with a Context.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface ShareView extends LifecycleCallbacks {
    void requestCourseList(int page, int type, int subjectId, int year, Context context);
}
