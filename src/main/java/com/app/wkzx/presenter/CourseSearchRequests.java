package com.app.wkzx.presenter;

import android.content.Context;

/**
 *课程搜索
 */

public interface CourseSearchRequests extends LifecycleCallbacks{

    /**
     *
     * @param categoryId 分类Id
     * @param page 页码
     * @param size 每页数量
     * @param context
     */
    void requestCourses(int categoryId, int page, String size, Context context);

    /**
     *
     * @param page 页码
     * @param context
     */
    void requestCategories(int page, Context context);
}
