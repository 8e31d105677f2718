/*
 * Requests for a learning-record screen: user info, study records, totals, statistics and learning
 * data, each needing only a Context.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface LearningRecordCallback extends LifecycleCallbacks {

    void loadUserInfo(Context context);
    void loadStudyRecords(Context context);
    void loadStudyTotal(Context context);
    void loadStudyStatistics(Context context);
    void loadLearningData(Context context);
}
