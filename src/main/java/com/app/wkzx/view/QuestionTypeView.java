/*
 * Callbacks to render question types and question entries, with no empty-state callback.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.QuestionListBean;
import com.app.wkzx.bean.QuestionTypeBean;

import java.util.List;

public interface QuestionTypeView {
    void showTypes(List<QuestionTypeBean.DataBean> types);
    void showQuestions(List<QuestionListBean.DataBean.ListBean> questions);
}
