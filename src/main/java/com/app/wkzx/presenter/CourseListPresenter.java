/*
 * Loads one page of courses filtered by type, subject and year through CourseListLoader. The
 * resulting list, or an empty signal, is relayed to the view. The presenter passes itself to the
 * loader as the callback, and the view is held only until onDestroy.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.CourseListBean;
import com.app.wkzx.api.CourseListCallback2;
import com.app.wkzx.api.CourseListLoader;
import com.app.wkzx.view.CourseListView;

import java.util.List;

public class CourseListPresenter implements ShareView, com.app.wkzx.presenter.CourseListView {

    /**
     * This is the imported com.app.wkzx.view.CourseListView, not the presenter-package interface
     * of the same name that the class implements.
     */
    private CourseListView view;
    private CourseListCallback2 model;

    public CourseListPresenter(CourseListView view) {

        this.view = view;
        this.model = new CourseListLoader();
    }

    @Override
    public void requestCourseList(int page, int type, int subjectId, int year, Context context) {

        model.loadCourses(this, page, type, subjectId, year, context);
    }

    @Override
    public void showCourses(List<CourseListBean.DataBean.ListBean> data) {

        if (view != null) view.showCourses(data);
    }

    @Override
    public void showEmpty() {

        if (view != null) view.showEmpty();
    }

    @Override
    public void onDestroy() {

        view = null;
    }
}
