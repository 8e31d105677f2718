/*
 * Callbacks to render question bank entries or an empty state, matching MyQuestionBankListView.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.MyQuestionBankBean;

import java.util.List;

public interface MyQuestionBankView {
    void showQuestionBanks(List<MyQuestionBankBean.DataBean.ListBean> questionBanks);
    void showEmpty();
}
