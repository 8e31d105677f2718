/*
 * Same two callbacks as MyQuestionBankView: question bank entries or an empty state.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.MyQuestionBankBean;

import java.util.List;

public interface MyQuestionBankListView {
    void showQuestionBanks(List<MyQuestionBankBean.DataBean.ListBean> questionBanks);
    void showEmpty();
}
