package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Exam error-report requests: error types, the upload token, and sending a report (JSON data).
 */
public interface ExamTypeCallback extends LifecycleCallbacks {
    void loadExamTypes(Context context);

    void loadExamTypeList(Context context);

    void loadExamTypeDetail(String data, Context context);
}
