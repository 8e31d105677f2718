package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.PracticeReportBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.PasswordResetView;

public class ExamApi implements PasswordResetSource {

    // === resetPassword ===
    @Override
    public void resetPassword(PasswordResetView view, String logExamId, Context context) {
        com.lzy.okgo.m.b request = com.lzy.okgo.a.h("https://api.courses.example/mv1/exam/total")
                .s0(context.getClass().getSimpleName());
        request.i0("log_exam_id", logExamId);
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                try {
                    e.e.a.f_2 gson = new e.e.a.f_2();
                    PracticeReportBean bean = gson.n(result, PracticeReportBean.class);
                    view.showReport(bean.getData());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDataError(String error) {
            }
        });
    }
}
