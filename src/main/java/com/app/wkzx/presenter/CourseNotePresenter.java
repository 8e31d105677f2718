/*
 * Presenter contract for loading the notes of one live session at a list position.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CourseNotePresenter extends LifecycleCallbacks {
    void loadCourseNotes(int position, String liveId, Context context);
}
