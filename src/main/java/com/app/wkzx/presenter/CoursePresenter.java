/*
 * Presenter contract with a single course-list load, plus LifecycleCallbacks teardown.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CoursePresenter extends LifecycleCallbacks {
    void loadCourses(Context context);
}
