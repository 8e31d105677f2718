/*
 * Connects a SubjectView2 to a CurriculumSubjectApi model held as FormApi. createOrder and
 * refreshOrder pass this presenter to the model's submitForm and loadDetail. The show methods
 * forward their lists to the view while one is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.CurriculumSubjectApi;
import com.app.wkzx.api.FormApi;
import com.app.wkzx.bean.MyCurriculumBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.view.SubjectView2;

import java.util.List;

public class CurriculumPresenter3 implements OrderView3, MyCurriculumView {
    private SubjectView2 view;
    private FormApi model;

    public CurriculumPresenter3(SubjectView2 view) {
        this.view = view;
        model = new CurriculumSubjectApi();
    }

    @Override
    public void createOrder(int position, String schoolId, String courseName, Context context) {
        model.submitForm(this, position, schoolId, courseName, context);
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> subjectBeen) {
        if (null != view) {
            view.showSubjects(subjectBeen);
        }
    }

    @Override
    public void showEmpty() {
        if (null != view) {
            view.showEmpty();
        }
    }

    /**
     * Maps the singular showCurriculum callback onto the view's plural showCurriculums, handing
     * the same list reference over.
     */
    @Override
    public void showCurriculum(List<MyCurriculumBean.DataBean.ListBean> listBeen) {
        if (null != view) {
            view.showCurriculums(listBeen);
        }
    }

    @Override
    public void refreshOrder(Context context) {
        model.loadDetail(this, context);
    }

    /**
     * Clears only the view. Orders requested afterward still reach the model, but the show methods
     * then do nothing.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
