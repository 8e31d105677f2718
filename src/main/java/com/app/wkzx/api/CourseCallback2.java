package com.app.wkzx.api;

import com.app.wkzx.presenter.CancelView;

/**
 * A course has been loaded for the given view.
 */
public interface CourseCallback2 {
    void onCourseLoaded(CancelView view);
}
