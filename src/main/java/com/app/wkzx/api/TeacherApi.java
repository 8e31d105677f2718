/*
 * Feeds a teacher application screen. loadSubjects fetches the subject list for showSubjects.
 * submitForm posts seven application fields and shows the server's msg through showMessage. Both
 * handlers swallow parse exceptions and have empty error callbacks, so a failed request shows
 * nothing to the user.
 */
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
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get("https://api.courses.example/mv1/subject")
                .tag(context.getClass().getSimpleName());
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {

                com.google.gson.Gson gson = new com.google.gson.Gson();
                try {
                    // A null data field is passed through as it is; only an exception from parsing
                    // or from the view is dropped.
                    SubjectBean bean = gson.fromJson(result, SubjectBean.class);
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
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.post("https://api.courses.example/mv1/teacher/apply")
                .tag(context.getClass().getSimpleName());
        // The form values are sent as POST params under snake_case keys; subject_id is an int, all
        // others are strings.
        request.params("phone", phone);
        request.params("name", name);
        request.params("subject_id", subjectId);
        request.params("education", education);
        request.params("graduate_school", graduateSchool);
        request.params("graduation_major", graduationMajor);
        request.params("work_unit", workUnit);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    ApplyTeacherBean bean = gson.fromJson(result, ApplyTeacherBean.class);
                    // The msg is shown without checking any result code in the bean, so the same
                    // call carries both acceptance and rejection text.
                    view.showMessage(bean.getMsg());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }
}
