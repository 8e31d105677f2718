package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.SubjectCallback;
import com.app.wkzx.api.TeacherApi;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.view.SubjectView;

import java.util.List;

/**
 * Teacher application screen: loads the subject list and sends the form through TeacherApi. The
 * server's reply message reaches the view through showSubjectError, which shows it and closes the
 * screen.
 */
public class ApplyTeacherPresenterImpl implements CommentView, SubjectListView {
    private SubjectCallback model;
    private SubjectView view;

    public ApplyTeacherPresenterImpl(SubjectView view) {
        this.view = view;
        this.model = new TeacherApi();
    }

    @Override
    public void getSubjectList(Context context) {
        model.loadSubjects(this, context);
    }

    @Override
    public void applyTeacher(String phone, String name, int subjectId, String education, String graduateSchool, String graduationMajor, String workUnit, Context context) {
        model.submitForm(this, phone, name, subjectId, education, graduateSchool, graduationMajor, workUnit, context);
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> list) {
        if (view != null) {
            view.showSubjects(list);
        }
    }

    @Override
    public void showMessage(String msg) {
        if (view != null) {
            view.showSubjectError(msg);
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
