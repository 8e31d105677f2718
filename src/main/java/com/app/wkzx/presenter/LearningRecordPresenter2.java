/*
 * Requests one page of learning records for a given date string.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface LearningRecordPresenter2 extends LifecycleCallbacks {

    void requestRecords(int page, String learnDate, Context context);
}
