package com.app.wkzx.api;

import com.app.wkzx.presenter.ViewCallback;

/**
 * A teacher's detail has been loaded for the given view.
 */
public interface TeacherDetailCallback {
    void onTeacherDetailLoaded(ViewCallback view);
}
