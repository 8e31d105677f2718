package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Help screen requests: the FAQ types and the quick-access question list.
 */
public interface BasePresenter extends LifecycleCallbacks {
    void loadQuestionTypes(Context context);

    void loadQuestionList(Context context);
}
