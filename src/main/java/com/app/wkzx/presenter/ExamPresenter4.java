/*
 * Presenter contract for exams: paged answer and score loads filtered by keyword and type id, plus
 * whole-list and by-type loads.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface ExamPresenter4 extends LifecycleCallbacks {
    void loadExamAnswers(int page, int total, String keyword, int typeID, Context context);

    void loadExamScores(int page, int total, String keyword, int typeID, Context context);

    void loadExamList(Context context);

    void loadExamByType(int type, Context context);
}
