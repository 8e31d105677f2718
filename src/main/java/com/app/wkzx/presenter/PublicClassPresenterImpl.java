/*
 * Hands both requests to a SubjectLoader, passing this presenter as the callback, so the loader
 * answers through the show methods here. The presenter is on both sides of each call: the request
 * goes out with `this`, and the results come back to the same object, which relays them to the
 * view-package AuditionView.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.SectionLoader;
import com.app.wkzx.api.SubjectLoader;
import com.app.wkzx.bean.AuditionCourseBean;
import com.app.wkzx.bean.SubjectBean;

import java.util.List;

/**
 * Public class screen: attachView loads the subject list (the view then asks for the first page),
 * loadAuditionCourses pages through a subject's audition courses. Both go through SubjectLoader.
 */
public class PublicClassPresenterImpl implements ScoreView, AuditionView {
    private SectionLoader model;
    /**
     * Results can arrive after onDestroy, so every show method checks this field first and drops
     * the result once it is null.
     */
    private com.app.wkzx.view.AuditionView view;

    public PublicClassPresenterImpl(com.app.wkzx.view.AuditionView view) {
        this.view = view;
        this.model = new SubjectLoader();
    }

    @Override
    public void attachView(Context context) {
        model.loadSections(this, context);
    }

    @Override
    public void loadAuditionCourses(int page, String subjectId, Context context) {
        // The page number and subject id go on unchanged; paging state lives in the caller.
        model.loadSectionsByPage(this, page, subjectId, context);
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> list) {
        if (view != null) {
            view.showSubjects(list);
        }
    }

    @Override
    public void showAuditionCourses(List<AuditionCourseBean.DataBean.ListBeanX> list) {
        if (view != null) {
            view.showAuditionCourses(list);
        }
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.showEmpty();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
