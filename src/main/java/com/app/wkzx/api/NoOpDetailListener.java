/*
 * Implements TeacherDetailCallback with an empty method; calling onTeacherDetailLoaded does
 * nothing.
 */
package com.app.wkzx.api;

import com.app.wkzx.presenter.ViewCallback;

public class NoOpDetailListener implements TeacherDetailCallback {
    @Override
    public void onTeacherDetailLoaded(ViewCallback view) {
    }
}
