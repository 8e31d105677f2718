/*
 * Declares callbacks that deliver audition course items and signal that no more items follow.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.AuditionCourseBean;

import java.util.List;

public interface AuditionCourseView {
    void showAuditionCourses(List<AuditionCourseBean.DataBean.ListBeanX> listBeanList);

    void showNoMore();
}
