package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.ApplyTeacherBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.SubjectListView;

public class TeacherApi implements SubjectCallback {

    /**
     * Loads Subject
     */
    @Override
    public void loadSubjects(SubjectListView view, Context context) {
        com.lzy.okgo.m.b request = com.lzy.okgo.a.h("https://api.courses.example/mv1/subject")
                .s0(context.getClass().getSimpleName());
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {

                e.e.a.f_2 gson = new e.e.a.f_2();
                try {
                    SubjectBean bean = gson.n(result, SubjectBean.class);
                    view.showSubjects(bean.getData());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }

    // === submitForm ===
    @Override
    public void submitForm(SubjectListView view, String phone, String name, int subjectId, String education, String graduateSchool, String graduationMajor, String workUnit, Context context) {
        com.lzy.okgo.m.f_2 request = com.lzy.okgo.a.w("https://api.courses.example/mv1/teacher/apply")
                .s0(context.getClass().getSimpleName());
        request.i0("phone", phone);
        request.i0("name", name);
        request.g0("subject_id", subjectId);
        request.i0("education", education);
        request.i0("graduate_school", graduateSchool);
        request.i0("graduation_major", graduationMajor);
        request.i0("work_unit", workUnit);
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                try {
                    e.e.a.f_2 gson = new e.e.a.f_2();
                    ApplyTeacherBean bean = gson.n(result, ApplyTeacherBean.class);
                    view.showSubmitResult(bean.getMsg());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }
}
