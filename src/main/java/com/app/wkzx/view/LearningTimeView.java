/*
 * Declares callbacks for learning time: per-entry items, an overall total, and a loading signal.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.LearningTimeBean;
import com.app.wkzx.bean.LearningTotalBean;

import java.util.List;

public interface LearningTimeView {
    //显示学习时长记录
    void showLearningTimes(List<LearningTimeBean.DataBean.ListBean> listBeanList);

    /**
     * Takes a single DataBean, not a list like showLearningTimes.
     */
    void showLearningTotal(LearningTotalBean.DataBean learningTotalBean);

    void showLoading();
}
