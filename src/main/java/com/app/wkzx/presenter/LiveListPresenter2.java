package com.app.wkzx.presenter;

import android.content.Context;

/**
 * My lives screen: one page of the lives the user has, optionally of one subject.
 */
public interface LiveListPresenter2 extends LifecycleCallbacks {
    void loadMyLives(int page, String subjectId, Context context);
}
