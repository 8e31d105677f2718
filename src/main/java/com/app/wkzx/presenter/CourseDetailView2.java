/*
 * Contract for a course detail screen: it refreshes the screen and loads chapter, record, comment,
 * status, page and detail data, each keyed by course, chapter or section identifiers.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CourseDetailView2 extends LifecycleCallbacks {
    public void refreshCourse(Context fragment);
    /**
     * Order id and price sign are Strings while the ids are ints, so values are matched by
     * position and type.
     */
    public void loadCourseChapter(int chapterStudyId, int courseId, String orderId, String priceSign, Context context);
    public void loadCourseRecord(int chapterStudyId, Context context);
    public void loadCourseComment(String userId, int courseId, Context context);
    public void loadCourseStatus(String sectionId, Context context);
    public void loadCoursePage(String userId, int courseId, int chapterId, Context context);
    public void loadCourseDetail(int courseId, Context context);
}
