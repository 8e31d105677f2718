package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Course detail contract. saveProgress takes time as a double next to integer ids, and in
 * loadChapterVideo the isLook flag comes after the Context.
 */
public interface CourseDetailPresenterContract extends LifecycleCallbacks {

    void loadCourseDetail(int page, Context context);
    void saveProgress(int progress, int index, int chapterId, int sectionId, double time, Context context);
    void loadCourseComments(int id, Context context);
    void loadCourseProgress(int chapterId, Context context);
    void loadChapterVideo(int page, int index, int chapterId, int sectionId, Context context, boolean isLook);
    void loadCourseChapters(int type, int id, int page, int sectionId, Context context);
    void loadCourseResources(int type, Context context);
    void loadCoursePayment(String paymentType, Context context);
    void loadCourseNotes(int page, Context context);
    void loadCourseStatus(int page, Context context);
}
