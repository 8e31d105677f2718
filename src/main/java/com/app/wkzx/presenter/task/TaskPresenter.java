/*
 * Forwards one request to a ComboRemote: startTask passes the stored callback, the errorContent
 * string and the context to loadComboDetail. The callback is held for the object's whole lifetime,
 * and no method clears it.
 */
package com.app.wkzx.presenter.task;

import android.content.Context;

import com.app.wkzx.api.ComboRemote;
import com.app.wkzx.presenter.ComboDetailView;

public class TaskPresenter {

    private ComboDetailView callback;
    private ComboRemote model;

    public TaskPresenter(ComboDetailView callback) {
        this.callback = callback;
        model = new ComboRemote();
    }

    public void startTask(String errorContent, Context context) {
        model.loadComboDetail(callback, errorContent, context);
    }

}
