package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.TeacherView;

public interface CourseApi3 {

    /**
     * 加载章节列表
     *
     *
     * @param view   TeacherView
     * @param course_id 课程id
     * @param context Context
     */
    void loadChapters(TeacherView view, String course_id, Context context);


    /**
     *  加载章节分页数据
     * @param data TeacherView
     * @param subject_id 科目id
     * @param page 页码
     * @param context Context
     */
    void loadChapterPage(TeacherView data, String subject_id, int page, Context context);

    /**
     *  加载章节详情
     * @param data TeacherView
     * @param chapter_id 章节id
     * @param context Context
     */
    void loadChapterDetail(TeacherView data, String chapter_id, Context context);


}
