/*
 * Presenter contract for loading lesson records, with the lifecycle calls inherited from
 * LifecycleCallbacks.
 */
package com.app.wkzx.presenter.studyrecord;

import android.content.Context;

import com.app.wkzx.presenter.LifecycleCallbacks;

public interface LessonsRecordPresenter extends LifecycleCallbacks {
    void loadLessonsRecords(Context context);
}
