/*
 * Loads exam-record data for a SubjectRecordListView through DataCallback: loadLogExams fetches
 * the user's exam log list and loadExamTotal fetches one exam's report. Both tag the request with
 * the caller's simple class name and bind the body with a default Gson. Binding errors are
 * swallowed, and onDataError is empty, so on any failure the view receives nothing.
 */
package com.app.wkzx.api.studyrecord;

import android.content.Context;

import com.app.wkzx.bean.PracticeReportBean;
import com.app.wkzx.bean.studyrecord.SubjectRecordBean;
import com.app.onlinecourse.callback.ApiUrls;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.studyrecord.SubjectRecordListView;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

import java.util.List;

public class ExamRecordLoader {

    public ExamRecordLoader() {

    }


    public void loadLogExams(SubjectRecordListView v, Context c) {
        String url = ApiUrls.USER_LOG_EXAM;

        OkGo.<String>get(url)
                .tag(c.getClass().getSimpleName())
                .execute(new DataCallback(c) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson g = new Gson();
                        SubjectRecordBean data;
                        // If binding fails or the body has no data object, the exception is
                        // swallowed and showSubjectRecords is not called; a data object without a
                        // list passes null.
                        try {
                            data = g.fromJson(json,
                                    SubjectRecordBean.class);
                            List<SubjectRecordBean.DataBean.ListBean> l
                                    = data.getData().getList();

                                    v.showSubjectRecords(l);

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String result) {

                    }
                });
    }

    /**
     * position is never sent to the server; it is only handed back unchanged, together with the
     * report, to showPracticeReport.
     */
    public void loadExamTotal(SubjectRecordListView v, Context c, String logExamId, int position) {
        String url = ApiUrls.EXAM_TOTAL;

        OkGo.<String>get(url)
                .tag(c.getClass().getSimpleName())
                .params("log_exam_id", logExamId)
                .execute(new DataCallback(c) {
                    @Override
                    public void onDataSuccess(String json) {

                        Gson g = new Gson();
                        PracticeReportBean data;
                        try {
                            // The whole response body, not just its data part, is bound to
                            // PracticeReportBean; if binding throws, showPracticeReport is not
                            // called.
                            data = g.fromJson(json,
                                    PracticeReportBean.class);
                            v.showPracticeReport(data, position);

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String result) {

                    }
                });
    }

}
