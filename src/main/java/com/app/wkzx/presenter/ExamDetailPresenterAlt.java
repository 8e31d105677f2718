/*
 * Presenter contract for loading an exam result for a paper by position and total.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface ExamDetailPresenterAlt extends LifecycleCallbacks {
    void loadExamResult(int position, int total, String paperID, Context context);
}
