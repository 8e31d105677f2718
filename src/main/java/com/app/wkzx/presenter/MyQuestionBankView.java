/*
 * View callback for showing a question bank list, or an error that carries no message.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.MyQuestionBankBean;

import java.util.List;

public interface MyQuestionBankView {
    void showError();

    void showQuestionBanks(List<MyQuestionBankBean.DataBean.ListBean> list);
}
