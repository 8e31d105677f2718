/*
 * Callback set through which an exam-paper model reports back. ExamPaperPresenter implements it
 * and relays each call to its ExamRecordView, sometimes under a different method name.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.AllCollectTopicBean;
import com.app.wkzx.bean.AllPaperTitleBean;
import com.app.wkzx.bean.AnswerBean;
import com.app.wkzx.bean.HistoryAnswerBean;

import java.util.List;

public interface ExamPaperView3 {
    void onSubmit();

    void showLoading();

    void showPaperDetail(AllPaperTitleBean allPaperTitleBean);

    void showCollectTopics(List<AllCollectTopicBean.DataBean> allCollectTopicBeen);

    void showPaperTitle(AllPaperTitleBean allPaperTitleBean);

    void showPaperInfo(AllPaperTitleBean allPaperTitleBean);

    void showProgress(int progress);

    void showHistory(List<HistoryAnswerBean.DataBean> dataBeen);

    /**
     * ExamPaperPresenter names the second parameter passGrade and passes both strings on
     * unchanged.
     */
    void showPaperResult(String grade, String set_grade);

    void showAnswer(AnswerBean.DataBean dataBean);

    void showCollectList(List<AllCollectTopicBean.DataBean> allCollectTopicBeen, int mIndex);
}
