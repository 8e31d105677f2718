/*
 * Callbacks for a question-bank list: the user's banks, the subject list for filtering, or an
 * empty state.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.MyQuestionBankBean;
import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface QuestionBankView {

    void showEmpty();

    void showQuestions(List<MyQuestionBankBean.DataBean.ListBean> list);

    void showSubjects(List<SubjectBean.DataBean> list);
}
