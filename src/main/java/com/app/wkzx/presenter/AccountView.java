/*
 * Four requests, each with a Context; UserPresenter implements them by forwarding to CourseApi,
 * and loadUserInfo goes to loadCourseDetail.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface AccountView extends LifecycleCallbacks {

    void loadUserInfo(String name, String pwd,Context context);

    void loadCourseTags(Context context);

    void loadCourseCategories(Context context);

    void loadCourseList(Context context);
}
