package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Record loading contract. Each request needs only a Context.
 */
public interface LearningRecordCallback extends LifecycleCallbacks {

    void loadRecords(Context context);
    void loadRecordDetail(Context context);
    void loadRecordTotal(Context context);
    void loadRecordSummary(Context context);
    void loadRecordList(Context context);
}
