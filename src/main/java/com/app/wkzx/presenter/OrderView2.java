/*
 * Receives a list of learning records, or a signal that the list is empty.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.LearningRecordBean;

import java.util.List;

public interface OrderView2 {

    void showEmpty();
    void showLearningRecords(List<LearningRecordBean.DataBean.ListBean> list);
}
