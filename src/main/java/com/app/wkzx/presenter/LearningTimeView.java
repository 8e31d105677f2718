/*
 * Callback contract for learning-time statistics. It shows a per-entry list, a total, or an empty
 * state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.LearningTimeBean;
import com.app.wkzx.bean.LearningTotalBean;

import java.util.List;

public interface LearningTimeView {
    void showLearningTimeList(List<LearningTimeBean.DataBean.ListBean> listBeans);
    void showLearningTotal(LearningTotalBean.DataBean dataBean);

    void showEmpty();
}
