/*
 * Two-method callback for the study record screen: one method delivers a practice report with an
 * int position, and the other delivers the subject record list entries.
 */
package com.app.wkzx.studyrecord.listener;

import com.app.wkzx.bean.PracticeReportBean;
import com.app.wkzx.bean.studyrecord.SubjectRecordBean;

import java.util.List;

/**
 * @description: 学习记录接口，"练习记录"&"听课记录"展示逻辑。
 */
public interface StudyRecordListener {

    void showPracticeReport(PracticeReportBean bean, int position);

    void showSubjectRecords(List<SubjectRecordBean.DataBean.ListBean> listBeans);
}
