/*
 * Connects a MyQuestionBankListView to a QuestionBankLoader. loadQuestionBanks passes this
 * presenter and the subject number to the loader, and the result list returns through
 * showQuestionBanks to the view. A failure reply, showError, is shown as the view's empty state.
 * Replies that arrive after onDestroy are dropped because contractView is then null.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ClassRoomSource2;
import com.app.wkzx.api.QuestionBankLoader;
import com.app.wkzx.bean.MyQuestionBankBean;
import com.app.wkzx.view.MyQuestionBankListView;

import java.util.List;

/**
 * 题库
 */
public class QuestionBankPresenter2 implements QuestionBankContract, MyQuestionBankView {

    private ClassRoomSource2 model;
    private MyQuestionBankListView contractView;

    public QuestionBankPresenter2(MyQuestionBankListView view) {
        this.contractView = view;
        model = new QuestionBankLoader();
    }

    @Override
    public void showQuestionBanks(List<MyQuestionBankBean.DataBean.ListBean> list) {
        if (contractView != null) {
            contractView.showQuestionBanks(list);
        }
    }

    @Override
    public void loadQuestionBanks(int subject,Context context) {
        model.loadQuestionBanks(this,subject,context);
    }

    @Override
    public void showError() {
        if (contractView != null) {
            contractView.showEmpty();
        }
    }

    @Override
    public void onDestroy() {
        contractView = null;
    }
}
