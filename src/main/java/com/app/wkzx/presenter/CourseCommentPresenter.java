/*
 * Presenter contract for loading a schedule's course comments, plus LifecycleCallbacks teardown.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CourseCommentPresenter extends LifecycleCallbacks {
    void loadCourseComments(String scheduleId, Context context);
}
