package com.app.wkzx.presenter;

import android.content.Context;

/**
 * 考试结果
 */

public interface ExamRecordRequests extends LifecycleCallbacks{

    /**
     * 请求记录
     * @param context
     */
    void requestRecords( Context context);
}
