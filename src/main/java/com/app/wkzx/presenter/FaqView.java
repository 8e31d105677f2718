/*
 * Receives a list of FAQ questions, or a signal that there are none.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.QuestionListBean;

import java.util.List;

public interface FaqView {

    void showQuestions(List<QuestionListBean.DataBean.ListBean> questions);
    void showEmpty();
}
