package com.app.wkzx.presenter;

import com.app.wkzx.bean.ExamTypeBean;

import java.util.List;

/**
 * Results of the exam feedback requests: the error types, the upload key and token, and a
 * feedback that has been added.
 */
public interface ExamTypePresenterBase {
    void showExamTypes(List<ExamTypeBean.DataBean> examTypes);

    void showQiniuToken(String key, String uploadToken);

    void onFeedbackAdded();
}
