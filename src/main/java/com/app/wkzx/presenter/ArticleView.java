package com.app.wkzx.presenter;

import com.app.wkzx.bean.QuestionListBean;
import com.app.wkzx.bean.QuestionTypeBean;

import java.util.List;

/**
 * Results of the FAQ requests: question types and the quick-access question list.
 */
public interface ArticleView {
    void showQuestionTypes(List<QuestionTypeBean.DataBean> questionTypes);

    void showQuestions(List<QuestionListBean.DataBean.ListBean> questions);
}
