/*
 * Requests for a question-bank screen: the bank list, plus a classroom's detail, chapters,
 * questions, statistics and type breakdown, each given a Context.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface DetailsPresenter extends LifecycleCallbacks {

    void loadQuestionBanks(Context context);
    void loadBankDetail(String classroomId, int status, Context context);
    void loadBankChapters(String classroomId, String type, int handle, Context context);
    void loadBankQuestions(String subjectId, String classroomId, Context context);
    void loadBankStatistics(String classroomId, Context context);
    void loadBankTypes(String classroomId, String type, Context context);
}
