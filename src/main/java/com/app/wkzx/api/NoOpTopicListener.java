/*
 * Implements CourseCallback2 with an empty onCourseLoaded that does nothing.
 */
package com.app.wkzx.api;

import com.app.wkzx.presenter.CancelView;

public class NoOpTopicListener implements CourseCallback2 {
    @Override
    public void onCourseLoaded(CancelView view) {
    }
}
