package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Teacher contract. Ids are Strings, and the course listing also takes a numeric pageId.
 */
public interface TeacherIntroducePresenter extends LifecycleCallbacks {

    void loadTeacher(String id, Context context);
    void loadTeacherDetail(String teacherId, Context context);
    void loadTeacherComments(String teacherId, Context context);
    void loadTeacherCourses(String teacherId, int pageId, Context context);
}
