/*
 * Declares two calls that report to a MyCurriculumView: submitForm, which takes a page, a subject
 * id and a name, and loadDetail.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.MyCurriculumView;

public interface FormApi {

    void submitForm(MyCurriculumView view, int page, String subject_id, String name, Context context);

    void loadDetail(MyCurriculumView view, Context context);
}
