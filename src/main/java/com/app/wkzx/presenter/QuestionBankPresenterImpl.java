/*
 * Connects a question bank screen to a ClassRoomExamApi model. loadQuestionBanks passes this
 * object to loadCollect as the callback. The model's results come back through showEmpty and
 * showQuestionBanks, which forward them to the view. Once onDestroy clears the view, those
 * callbacks do nothing.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ClassRoomExamApi;
import com.app.wkzx.api.CollectApi;
import com.app.wkzx.bean.MyQuestionBankBean;

import java.util.List;

public class QuestionBankPresenterImpl implements InformationPlanPresenter, QuestionBankView2 {
    private com.app.wkzx.view.MyQuestionBankView view;

    private CollectApi model;

    public QuestionBankPresenterImpl(com.app.wkzx.view.MyQuestionBankView view) {
        this.view = view;
        model = new ClassRoomExamApi();
    }

    @Override
    public void loadQuestionBanks(int page, Context context) {
        model.loadCollect(this,page,context);
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.showEmpty();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void showQuestionBanks(List<MyQuestionBankBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showQuestionBanks(list);
        }
    }
}
