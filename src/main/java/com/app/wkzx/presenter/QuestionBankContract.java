package com.app.wkzx.presenter;

import android.content.Context;

/**
 * My question bank packages, paged.
 */
public interface QuestionBankContract extends LifecycleCallbacks {
    void loadQuestionBanks(int page, Context context);
}
