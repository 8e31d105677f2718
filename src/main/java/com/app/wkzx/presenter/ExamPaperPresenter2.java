/*
 * Declares presenter operations for exam papers: requesting detail, info, paged lists and topics,
 * downloading, marking favorites, saving lists, querying status, submitting or uploading answers,
 * and deleting. It extends LifecycleCallbacks, so implementers also take that interface's
 * lifecycle calls. Every method receives a Context.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.ExaminationPaperListBean;

public interface ExamPaperPresenter2 extends LifecycleCallbacks {

    void requestPaperDetail(String paperId, String productId, Context context);

    void downloadPaper(String paperId, String url, Context context);

    void markFavorite(String paperId, Context context);

    void requestPaperPage(int page, String platInfoId, int pageSize, Context context);

    void requestPaperInfo(String paperId, Context context);

    void savePaperList(ExaminationPaperListBean examinationPaperListBean, String title, boolean favorite, int pageSize, Context context);

    void queryPaperStatus(String paperId, String sessionId, Context context);

    void requestExamTopics(String examId, Context context);

    void submitAnswers(String recordId, String userExamJson, String accountRefId, String paperStartTime, String paperEndTime, Context context);

    void deletePaper(String paperId, String tryNumber, Context context);

    /**
     * Takes the same paper id and tryNumber pair as deletePaper, plus answer data and start and
     * end times.
     */
    void uploadPaperRecord(String paperId, String tryNumber, String answerStatus, String userExamJson, String paperStartTime, String paperEndTime, Context context);
}
