/*
 * Requests a course-detail screen can make for a classroom: its part course, info, teachers,
 * chapters, video, audio and detail. It can also save watch progress and load records by a combo
 * id string.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CourseDetailPresenterContract extends LifecycleCallbacks {

    void loadPartCourse(int classroomId, Context context);
    /**
     * duration is a double, so progress can be saved with a fractional value; the four ids locate
     * the item being watched.
     */
    void saveWatchProgress(int classroomId, int courseId, int chapterId, int itemId, double duration, Context context);
    void loadCourseInfo(int classroomId, Context context);
    void loadCourseTeachers(int classroomId, Context context);
    void loadCourseVideos(int classroomId, int courseId, int chapterId, int itemId, Context context, boolean autoPlay);
    void loadCourseDetail(int classroomId, int courseId, int chapterId, int itemId, Context context);
    void loadCourseChapters(int classroomId, Context context);
    void loadCourseRecords(String comboId, Context context);
    void loadCourseVideo(int classroomId, Context context);
    void loadCourseAudio(int classroomId, Context context);
}
