/*
 * Contract for loading subjects into a SubjectListView2; SubjectListLoader implements it.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.SubjectListView2;

public interface SubjectFetchCallback {
    void showSubjects(SubjectListView2 view, Context context);
}
