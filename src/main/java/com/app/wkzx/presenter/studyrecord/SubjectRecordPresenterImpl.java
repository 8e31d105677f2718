/*
 * Relays study records between an ExamRecordLoader and a StudyRecordListener. loadSubjectRecords
 * passes the course id and statistic type to loadExamTotal, and loadPracticeReport calls
 * loadLogExams, each with this object as the callback. Results return through showSubjectRecords
 * and showPracticeReport, which forward them unchanged while the listener is set. onDestroy clears
 * it.
 */
package com.app.wkzx.presenter.studyrecord;

import android.content.Context;

import com.app.wkzx.api.studyrecord.ExamRecordLoader;
import com.app.wkzx.bean.PracticeReportBean;
import com.app.wkzx.bean.studyrecord.SubjectRecordBean;
import com.app.wkzx.studyrecord.listener.StudyRecordListener;

import java.util.List;

public class SubjectRecordPresenterImpl implements SubjectRecordPresenter, SubjectRecordListView {

    private StudyRecordListener view;

    private ExamRecordLoader model;

    public SubjectRecordPresenterImpl(StudyRecordListener view) {
        this.view = view;
        model = new ExamRecordLoader();
    }

    @Override
    public void loadSubjectRecords(Context context, String courseRefId, int statisticType) {
        // The model is created in the constructor and is never cleared in this class, so this
        // check cannot fail here.
        if (model != null) {
            model.loadExamTotal(this, context, courseRefId, statisticType);
        }
    }

    @Override
    public void loadPracticeReport(Context context) {
        if (model != null) {
            model.loadLogExams( this, context);
        }
    }
    @Override
    public void showSubjectRecords(List<SubjectRecordBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showSubjectRecords(list);
        }
    }

    @Override
    public void showPracticeReport(PracticeReportBean item, int statisticType) {
        if (view != null) {
            view.showPracticeReport(item, statisticType);
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }


}
