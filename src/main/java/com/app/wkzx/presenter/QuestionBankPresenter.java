package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Question bank tab requests: exam type grid, banner and the paged package list of a subject.
 */
public interface QuestionBankPresenter extends LifecycleCallbacks {
    void loadCategories(int isVip, Context context);

    void loadBanner(int advertiseIds, Context context);

    void loadTypeList(String subjectId, int page, Context context);
}
