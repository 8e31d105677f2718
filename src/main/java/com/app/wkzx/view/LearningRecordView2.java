/*
 * Callbacks to render a user, learning totals and record entries, plus two integer values for
 * progress and duration.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.LearningRecordBean;
import com.app.wkzx.bean.LearningTotalBean;
import com.app.wkzx.bean.UserBean;

import java.util.List;

public interface LearningRecordView2 {
    void showUser(UserBean userBean);
    void showTotal(LearningTotalBean.DataBean data);
    void showRecords(List<LearningRecordBean.DataBean.ListBean> list);
    void showProgress(int current);
    void showDuration(int duration);
}
