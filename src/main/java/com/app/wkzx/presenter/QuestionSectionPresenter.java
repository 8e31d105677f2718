/*
 * Presenter contract for a course section screen: course details, purchase and last-watched by id,
 * and a section part by position.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface QuestionSectionPresenter extends LifecycleCallbacks {
    void loadCourseDetails(int id, Context context);

    void buyCourse(int id, Context context);

    void loadSectionPart(int position, Context context);

    void loadLastWatched(int id, Context context);

}
