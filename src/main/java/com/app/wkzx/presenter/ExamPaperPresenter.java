/*
 * Mediates between an ExamRecordView and an ExamPaperModelImpl model for exam papers. Request
 * methods such as requestPaperDetail, submitAnswers and deletePaper pass this presenter to the
 * model. The ExamPaperView3 callbacks then relay results to the view, each guarded by a null
 * check. downloadPaper is the one request that does not pass the presenter. onDestroy detaches the
 * view but leaves the model in place.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamPaperModelImpl;
import com.app.wkzx.api.ExamPaperSource;
import com.app.wkzx.bean.AllCollectTopicBean;
import com.app.wkzx.bean.AllPaperTitleBean;
import com.app.wkzx.bean.AnswerBean;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.bean.HistoryAnswerBean;
import com.app.wkzx.view.ExamRecordView;

import java.util.List;

public class ExamPaperPresenter implements ExamPaperPresenter2, ExamPaperView3 {
    private ExamRecordView view;
    private ExamPaperSource model;

    public ExamPaperPresenter(ExamRecordView view) {
        this.view = view;
        model = new ExamPaperModelImpl();
    }


    @Override
    public void showLoading() {
        if (null != view) {
            view.showEmpty();
        }
    }

    @Override
    public void requestPaperDetail(String paperID, String planID, Context context) {
        model.loadPaperDetail(this, paperID, planID, context);
    }

    /**
     * Passes no presenter reference, so the model gets no callback handle from this call.
     */
    @Override
    public void downloadPaper(String paperID, String planID, Context context) {
        model.downloadPaper(paperID, planID, context);
    }

    @Override
    public void showCollectTopics(List<AllCollectTopicBean.DataBean> allCollectTopicBeen) {
        if (null != view) {
            view.showTopics(allCollectTopicBeen);
        }
    }

    /**
     * Relays to the view's showPaperDetail. The three paper-title callbacks each land on a
     * differently named view method, so check the mapping before renaming any of them.
     */
    @Override
    public void showPaperTitle(AllPaperTitleBean allPaperTitleBean) {
        if (null != view) {
            view.showPaperDetail(allPaperTitleBean);
        }
    }

    @Override
    public void markFavorite(String paperID, Context context) {
        model.markFavorite(this, paperID, context);
    }

    @Override
    public void requestPaperPage(int position, String planId, int planType, Context context) {
        model.requestPaperPage(this, position, planId, planType, context);
    }

    @Override
    public void onSubmit() {
        if (null != view) {
            view.onSubmit();
        }
    }

    /**
     * Relays to the view's showPaperTitle.
     */
    @Override
    public void showPaperInfo(AllPaperTitleBean allPaperTitleBean) {
        if (null != view) {
            view.showPaperTitle(allPaperTitleBean);
        }
    }

    @Override
    public void requestPaperInfo(String paperId, Context context) {
        model.requestPaperInfo(this, paperId, context);
    }

    @Override
    public void savePaperList(ExaminationPaperListBean bean, String recordId, boolean isFavorite, int position, Context context) {
        model.savePaperList(this, bean, recordId, isFavorite, position, context);
    }

    @Override
    public void queryPaperStatus(String paperID, String planID, Context context) {
        model.queryPaperStatus(this, paperID, planID, context);
    }

    /**
     * Relays the progress value to the view's showIndex.
     */
    @Override
    public void showProgress(int progress) {
        if (null != view) {
            view.showIndex(progress);
        }
    }

    @Override
    public void showHistory(List<HistoryAnswerBean.DataBean> dataBeen) {
        if (null != view) {
            view.showHistory(dataBeen);
        }
    }

    /**
     * Relays to the view's showPaperInfo, which completes the rotation of the three paper
     * callbacks across the view's methods.
     */
    @Override
    public void showPaperDetail(AllPaperTitleBean allPaperTitleBean) {
        if (null != view) {
            view.showPaperInfo(allPaperTitleBean);
        }
    }

    @Override
    public void requestExamTopics(String paperId, Context context) {
        model.loadExamTopics(this, paperId, context);
    }

    @Override
    public void showAnswer(AnswerBean.DataBean dataBean) {
        if (null != view) {
            view.showAnswer(dataBean);
        }
    }

    /**
     * Answers, topic count and time taken all travel as strings and are passed through unparsed,
     * so no format check happens at this layer.
     */
    @Override
    public void submitAnswers(String paperId, String planId, String userAnswer, String topicNum, String takeTime, Context context) {
        model.submitAnswers(this, paperId, planId, userAnswer, topicNum, takeTime, context);
    }

    /**
     * Passes grade and passGrade to the view's showResult in that order.
     */
    @Override
    public void showPaperResult(String grade, String passGrade) {
        if (null != view) {
            view.showResult(grade, passGrade);
        }
    }

    /**
     * Unlike showCollectTopics, this also passes mIndex, so the view gets the collected topics
     * together with an index.
     */
    @Override
    public void showCollectList(List<AllCollectTopicBean.DataBean> allCollectTopicBeen, int mIndex) {
        if (null != view) {
            view.showCollectTopics(allCollectTopicBeen, mIndex);
        }
    }

    @Override
    public void deletePaper(String paperId, String planId, Context context) {
        model.deletePaper(this, paperId, planId, context);
    }

    @Override
    public void uploadPaperRecord(String paperId, String paperName, String planId, String userAnswer, String topicNum, String takeTime, Context context) {
        model.uploadPaperRecord(this, paperId, paperName, planId, userAnswer, topicNum, takeTime, context);
    }

    /**
     * Detaches the view only. Requests made later still go to the model, and their view callbacks
     * become no-ops.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
