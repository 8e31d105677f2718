/*
 * Presenter contract for loading one course's detail by id, plus LifecycleCallbacks teardown.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CourseDetailPresenter2 extends LifecycleCallbacks {
    void loadCourseDetail(String courseId, Context context);
}
