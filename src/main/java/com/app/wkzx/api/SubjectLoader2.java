package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ActionView;

/**
 * Loads the subjects of a type for an ActionView.
 */
public interface SubjectLoader2 {
    void loadSubject(ActionView view, Context context, String typeId);
}
