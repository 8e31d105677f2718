/*
 * Declares callbacks that deliver learning record items and show a loading state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.LearningRecordBean;

import java.util.List;

public interface LearningRecordView {
    void showLearningRecords(List<LearningRecordBean.DataBean.ListBean> listBeanList);

    void showLoading();
}
