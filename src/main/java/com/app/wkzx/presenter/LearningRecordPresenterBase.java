/*
 * Callbacks for a learning-record screen: two integer status updates, the record list, the total
 * summary and the user's profile.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.LearningRecordBean;
import com.app.wkzx.bean.LearningTotalBean;
import com.app.wkzx.bean.UserBean;

import java.util.List;

public interface LearningRecordPresenterBase {

    void showProgress(int status);
    void showCount(int status);
    void showLearningRecords(List<LearningRecordBean.DataBean.ListBean> data);
    void showLearningTotal(LearningTotalBean.DataBean bean);
    void showUserInfo(UserBean user);
}
