/*
 * Declares callbacks for a question bank screen: bank items, subject data, and a loading signal.
 * Banks and subjects arrive through separate methods.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.MyQuestionBankBean;
import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface QuestionBankView {
    //显示题库列表
    void showQuestionBanks(List<MyQuestionBankBean.DataBean.ListBean> bankBeanList);

    //显示专业列表
    void showSubjects(List<SubjectBean.DataBean> subjectBeanList);

    /**
     * Takes no arguments and only signals that loading has begun.
     */
    void showLoading();
}
