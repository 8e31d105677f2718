/*
 * Presenter contract for loading the course player, and a live session's progress from a position
 * and a total.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CoursePlayerPresenter extends LifecycleCallbacks {
    void loadCoursePlayer(Context context);

    void loadCourseProgress(int position, int total, String liveId, Context context);
}
