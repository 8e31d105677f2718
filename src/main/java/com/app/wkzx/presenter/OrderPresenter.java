package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamSubmitRequest;
import com.app.wkzx.api.ProfileUpdateApi;
import com.app.wkzx.view.LoadingView;

/**
 * 预订购
 */

public class OrderPresenter implements ContactView,ProgressView {

    /**
     * Null after onDestroy, and onOrderSubmitted then does nothing.
     */
    private LoadingView view;
    private ProfileUpdateApi model;

    public OrderPresenter(LoadingView view) {
        this.view = view;
        model=new ExamSubmitRequest();
    }

    @Override
    public void submitOrder(String rightNum, String wrongNum, String unansweredNum, String examId, String logExamId, String usedTime, Context context) {
        // The sheet passes the right, wrong and unanswered counts; the submit sends the answered
        // count as progress, the right count as right_num and the total as question_num.
        int answered = Integer.parseInt(rightNum) + Integer.parseInt(wrongNum);
        model.updateProfileFields(this, "" + answered, rightNum, "" + (answered + Integer.parseInt(unansweredNum)), examId, logExamId, usedTime, context);
    }

    @Override
    public void onOrderSubmitted() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
