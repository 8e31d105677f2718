package com.app.wkzx.presenter;

import com.app.wkzx.bean.SubjectBean;

import java.util.List;

/**
 * Result of the subject list request.
 */
public interface ProgressView2 {
    void showSubjectList(List<SubjectBean.DataBean> subjectList);
}
