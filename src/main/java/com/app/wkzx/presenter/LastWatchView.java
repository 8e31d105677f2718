/*
 * View callbacks for a course page: partial and full course details, the last watched video, a
 * count, and an empty state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.LastWatchVideoBean;
import com.app.wkzx.bean.PartCourseDetailsBean;

public interface LastWatchView {

    void showEmpty();

    void showPartCourse(PartCourseDetailsBean.DataBean partCourseDetailsBean);

    void showCourseDetail(CourseDetailsBean.DataBean dataBean);

    void showLastWatch(LastWatchVideoBean.DataBean dataBean);

    void showCount(int count);

}
