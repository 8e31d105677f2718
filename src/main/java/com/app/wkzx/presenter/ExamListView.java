package com.app.wkzx.presenter;

import com.app.wkzx.bean.CollectingBean;

import java.util.List;

/**
 * Results of the favourite-exam list request; showEmpty follows the rows of the last page.
 */
public interface ExamListView {
    void showExams(List<CollectingBean.DataBean.ListBean> list);

    void showEmpty();
}
