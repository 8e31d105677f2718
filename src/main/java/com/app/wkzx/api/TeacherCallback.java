package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.CurriculumView;

/**
 * A course's chapters (course id, class room id), and the user's class rooms page by page.
 * Results reach the caller only through the CurriculumView.
 */
public interface TeacherCallback {
    void loadTeachers(CurriculumView view, int courseId, int classroomId, Context context);

    void loadTeacherByPage(CurriculumView view, int page, String status, Context context);
}
