/*
 * Declares three loads that report to an ExamAnswerCallback: a subject's paged type list, a banner
 * by id, and exam types by VIP flag.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ExamAnswerCallback;

public interface ExamAnswerSource {

    void loadTypeList(ExamAnswerCallback view, String subjectId, int page, Context context);

    void loadBanner(ExamAnswerCallback view, int advertiseIds, Context context);

    void loadExamTypes(ExamAnswerCallback view, int isVip, Context context);
}
