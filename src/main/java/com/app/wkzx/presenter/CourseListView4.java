/*
 * View callbacks for a live-course list: subjects and live entries arrive as lists, and showEmpty
 * marks no results.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.LiveListBean;
import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface CourseListView4 {
    void showSubjects(List<SubjectBean.DataBean> subjectBeen);

    void showEmpty();

    void showLiveList(List<LiveListBean.DataBean.ListBean> liveListBeen);
}
