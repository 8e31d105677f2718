package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Years in which a subject has class rooms.
 */
public interface YearPresenter extends LifecycleCallbacks {
    void getYearList(int subjectId, Context context);
}
