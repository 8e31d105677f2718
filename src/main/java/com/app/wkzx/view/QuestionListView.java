/*
 * Callbacks to render question list entries or an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.QuestionListBean;

import java.util.List;

public interface QuestionListView {
    void showQuestions(List<QuestionListBean.DataBean.ListBean> questions);
    void showEmpty();
}
