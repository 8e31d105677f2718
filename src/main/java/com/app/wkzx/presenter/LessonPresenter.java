/*
 * Presenter contract for loading a lesson by school, video id and name, or for loading the lesson
 * list.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface LessonPresenter extends LifecycleCallbacks {
    void loadLesson(String schoolId, String videoId, Context context, String
            videoName);

    void loadLessonList(Context context);
}
