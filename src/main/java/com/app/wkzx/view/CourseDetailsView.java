/*
 * Declares callbacks for a course details screen: the last watched video, an empty course, the
 * whole details, progress, and details of one part.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.LastWatchVideoBean;
import com.app.wkzx.bean.PartCourseDetailsBean;

public interface CourseDetailsView {
    //显示上次观看的视频
    void showLastWatched(LastWatchVideoBean.DataBean dataBean);

    void showCourseEmpty();

    //显示课程详情
    void showCourseDetails(CourseDetailsBean.DataBean dataBean);

    /**
     * Takes a bare int. The interface sets no range or unit for it.
     */
    void showProgress(int progress);

    //显示课程模块详情
    void showPartCourseDetails(PartCourseDetailsBean.DataBean detailsBean);
}
