/*
 * Contract for a SubjectListView: load subjects, or submit a form with item, page, question type,
 * time, score and limit values.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.SubjectListView;

public interface SubjectCallback {
    void loadSubjects(SubjectListView view, Context context);

    void submitForm(SubjectListView view, String itemId, String itemType, int page, String questionType, String timeSpent, String score, String limitId, Context context);
}
