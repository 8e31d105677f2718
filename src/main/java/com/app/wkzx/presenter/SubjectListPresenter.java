/*
 * Loads subjects with a SubjectFetcher and shows them as the filter list of a SubjectFilterView.
 * loadCourses passes only a context, and the list comes back through showSubjectList while the
 * view is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ProgressCallback;
import com.app.wkzx.api.SubjectFetcher;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.view.SubjectFilterView;

import java.util.List;

public class SubjectListPresenter implements CoursePresenter, ProgressView2 {
    private SubjectFilterView view;
    private ProgressCallback model;


    public SubjectListPresenter(SubjectFilterView view) {
        this.view = view;
        this.model = new SubjectFetcher();
    }

    /**
     * The list is handed on as received, with no null or empty check, so either case reaches the
     * view as it is.
     */
    @Override
    public void showSubjectList(List<SubjectBean.DataBean> subjectList) {
        if (view != null) {
            view.showSubjectFilter(subjectList);
        }
    }

    @Override
    public void loadCourses(Context context) {
        model.loadProgress(this, context);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

}
