/*
 * Callbacks for an exam-answering screen: topic lists, paper data in three forms, answer history,
 * a single answer, submission, and a titled result message.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.AllCollectTopicBean;
import com.app.wkzx.bean.AllPaperTitleBean;
import com.app.wkzx.bean.AnswerBean;
import com.app.wkzx.bean.HistoryAnswerBean;

import java.util.List;

public interface ExamRecordView {
    void showTopics(List<AllCollectTopicBean.DataBean> topics);
    void showCollectTopics(List<AllCollectTopicBean.DataBean> topics, int index);
    void showIndex(int index);
    /**
     * showPaperInfo, showPaperDetail and showPaperTitle all take the same AllPaperTitleBean type.
     */
    void showPaperInfo(AllPaperTitleBean result);
    void showPaperDetail(AllPaperTitleBean result);
    void showPaperTitle(AllPaperTitleBean result);
    void showHistory(List<HistoryAnswerBean.DataBean> list);
    void showEmpty();
    void showAnswer(AnswerBean.DataBean data);
    void onSubmit();
    void showResult(String title, String msg);
}
