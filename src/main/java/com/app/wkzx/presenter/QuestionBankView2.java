/*
 * Callback contract for a question-bank list, which shows entries or an empty state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.MyQuestionBankBean;

import java.util.List;

public interface QuestionBankView2 {
    void showQuestionBanks(List<MyQuestionBankBean.DataBean.ListBean> questionBanks);

    void showEmpty();
}
