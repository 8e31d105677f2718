/*
 * Requests for a teacher page keyed by teacher id: the profile, a follow action, articles, and
 * courses with an extra integer handle.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface TeacherIntroducePresenter extends LifecycleCallbacks {

    void requestTeacher(String teacherId, Context context);
    void requestFollow(String teacherId, Context context);
    void requestTeacherArticles(String teacherId, Context context);
    void requestTeacherCourses(String teacherId, int handle, Context context);
}
