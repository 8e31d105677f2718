package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Practice contract. Every request takes int identifiers and a Context, and loadPracticePage takes
 * four of them.
 */
public interface DailyPracticePresenter extends LifecycleCallbacks {

    void loadQuestions(int page, Context context);
    void loadPracticePage(int orderId, int sectionId, int type, int questionType, Context context);
    void loadPracticeDetail(int page, Context context);
    void loadPracticeStatus(int type, Context context);
    void loadPracticeAnswers(int page, int index, Context context);
    void loadPracticeRecord(int page, Context context);
}
