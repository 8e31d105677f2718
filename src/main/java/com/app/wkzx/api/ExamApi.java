/*
 * Fetches the exam total report for a log_exam_id and passes the parsed data to the view's
 * showReport.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.PracticeReportBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.PasswordResetView;

public class ExamApi implements PasswordResetSource {

    // === resetPassword ===
    @Override
    public void resetPassword(PasswordResetView view, String logExamId, Context context) {
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get("https://api.courses.example/mv1/exam/total")
                .tag(context.getClass().getSimpleName());
        // The id is sent as a query parameter on the GET.
        request.params("log_exam_id", logExamId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String result) {
                // Parse or view exceptions are swallowed and onDataError is empty, so on any
                // failure the view gets no call.
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    PracticeReportBean bean = gson.fromJson(result, PracticeReportBean.class);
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
