package com.app.wkzx.presenter;

import android.content.Context;

/**
 * 考试课程请求
 */

public interface ExamCourseRequests extends LifecycleCallbacks {

    /**
     * 课程
     * @param id
     * @param context
     */
    void requestCourse(String id, Context context);

    /**
     * 章节
     * @param id
     * @param page
     * @param context
     */
    void requestChapter(String id, int page, Context context);

    /**
     * 记录
     * @param courseId
     * @param context
     */
    void requestRecord(String courseId, Context context);
}
