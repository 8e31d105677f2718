/*
 * Drives a course-and-package listing screen. Each load method forwards to a CourseApi2 instance
 * with this presenter as the callback. Each show method relays results to the ComboCurriculumView
 * while it is still attached. Subjects, year tags and classroom lists go through model, while
 * combo packages go through subjectModel, a second CourseApi2 instance. onDestroy nulls the view,
 * so results arriving after the screen is gone are ignored.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.api.CourseApi2;
import com.app.wkzx.api.CourseSource;
import com.app.wkzx.view.ComboCurriculumView;

import java.util.List;

public class ComboPackagePresenter implements ExamPresenter4, ComboPackageView {

    private ComboCurriculumView view;
    private CourseSource model;
    /**
     * Separate CourseApi2 instance used only by loadExamAnswers; every other request goes through
     * model.
     */
    private CourseApi2 subjectModel;

    public ComboPackagePresenter(ComboCurriculumView view) {

        this.view = view;
        this.model = new CourseApi2();
        this.subjectModel = new CourseApi2();
    }

    @Override
    public void loadExamList(Context context) {
        model.loadSubjects(this, context);
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> list) {

        if (view != null) view.showSubjects(list);
    }

    @Override
    public void loadExamByType(int year, Context context) {
        model.loadYears(this, year, context);
    }

    @Override
    public void showTags(List<String> list) {

        if (view != null) view.showStringList(list);
    }

    @Override
    public void loadExamAnswers(int type, int subjectId, String typeName, int year, Context context) {
        // Takes the same arguments as loadExamScores but calls loadComboPackages on subjectModel,
        // where loadExamScores calls loadClassRooms on model.
        subjectModel.loadComboPackages(this, type, subjectId, typeName, year, context);
    }

    @Override
    public void loadExamScores(int type, int subjectId, String typeName, int year, Context context) {
        model.loadClassRooms(this, type, subjectId, typeName, year, context);
    }

    @Override
    public void showCurriculums(List<CurriculumBean.DataBean.ListBean> list) {

        if (view != null) view.showCurriculumList(list);
    }

    @Override
    public void showComboPackages(List<ComboPackageBean.DataBean.ListBean> list) {
        if (view != null) view.showComboList(list);
    }

    @Override
    public void showEmpty() {

        // An empty result reaches the view as showLoading.
        if (view != null) view.showLoading();
    }

    @Override
    public void onDestroy() {

        view = null;
    }
}
