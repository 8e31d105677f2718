/*
 * Requests for a subject list and for a submission of six strings plus an int subject id, each
 * with a Context.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CommentView extends LifecycleCallbacks {
    void getSubjectList(Context context);

    void applyTeacher(String phone, String name, int subjectId, String education, String graduateSchool, String graduationMajor, String workUnit, Context context);
}
