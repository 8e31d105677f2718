/*
 * Declares the exam feedback operations: load categories, load an image upload token, and submit
 * feedback JSON.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ExamTypePresenterBase;

public interface ExamTypeModel {
    void loadExamTypes(ExamTypePresenterBase view, Context context);

    void loadQiniuToken(ExamTypePresenterBase view, Context context);

    void addExamFeedback(ExamTypePresenterBase view, String data, Context context);
}
