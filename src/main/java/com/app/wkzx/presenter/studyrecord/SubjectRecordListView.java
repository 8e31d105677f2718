/*
 * Callback for a list of subject record items, and for a practice report together with its
 * statistic type.
 */
package com.app.wkzx.presenter.studyrecord;

import com.app.wkzx.bean.PracticeReportBean;
import com.app.wkzx.bean.studyrecord.SubjectRecordBean;

import java.util.List;

public interface SubjectRecordListView {
    void showSubjectRecords(List<SubjectRecordBean.DataBean.ListBean> list);

    void showPracticeReport(PracticeReportBean item, int statisticType);
}
