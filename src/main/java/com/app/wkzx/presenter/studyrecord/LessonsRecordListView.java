/*
 * Callback that receives a list of lesson record items for display.
 */
package com.app.wkzx.presenter.studyrecord;

import com.app.wkzx.bean.studyrecord.LessonsRecordBean;

import java.util.List;

public interface LessonsRecordListView {
    void showLessonsRecords(List<LessonsRecordBean.DataBean.ListBean> list);
}
