/*
 * Serves a course-details screen. Buying, course details, the last-watched record and the section
 * part each go to CourseDetailApi with this presenter as the callback. The show methods pass
 * results on to the CourseDetailsView while it is attached. One object both issues the requests
 * and receives their answers, so the view reference is the only changing state.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.LastWatchVideoBean;
import com.app.wkzx.bean.PartCourseDetailsBean;
import com.app.wkzx.api.CourseDetailApi;
import com.app.wkzx.api.CourseDetailSource;
import com.app.wkzx.view.CourseDetailsView;

public class CoursePartPresenter implements QuestionSectionPresenter, LastWatchView {

    /**
     * Set in the constructor and cleared by onDestroy. Every show method checks it for null first,
     * so callbacks arriving after destruction do nothing.
     */
    private CourseDetailsView view;
    private CourseDetailSource model;

    public CoursePartPresenter(CourseDetailsView view) {

        this.view = view;
        this.model = new CourseDetailApi();
    }

    @Override
    public void buyCourse(int id, Context context) {

        model.addToCart(this, id, context);
    }

    @Override
    public void showPartCourse(PartCourseDetailsBean.DataBean bean) {

        if (view != null) view.showPartCourseDetails(bean);
    }

    @Override
    public void loadLastWatched(int id, Context context) {

        model.loadLastWatchRecord(this, id, context);
    }

    @Override
    public void loadSectionPart(int id, Context context) {

        model.loadBuyStatus(this, id, context);
    }

    @Override
    public void loadCourseDetails(int id, Context context) {

        model.loadCourseDetails(this, id, context);
    }

    @Override
    public void showCourseDetail(CourseDetailsBean.DataBean bean) {

        if (view != null) view.showCourseDetails(bean);
    }

    @Override
    public void showLastWatch(LastWatchVideoBean.DataBean bean) {

        if (view != null) view.showLastWatched(bean);
    }

    @Override
    public void showCount(int count) {

        if (view != null) view.showProgress(count);
    }

    @Override
    public void showEmpty() {

        if (view != null) view.showCourseEmpty();
    }

    @Override
    public void onDestroy() {

        view = null;
    }

}
