/*
 * Asks EmptyCallbackRemote to load a subject, passing this presenter as the callback. The only
 * callback it implements is hideLoading, which reaches the RequestView while attached.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.api.EmptyCallbackRemote;
import com.app.wkzx.api.SubjectCallback2;
import com.app.wkzx.view.RequestView;

public class ExamPresenter2 implements IExamPresenter, EmptyCallback {

    private RequestView view;
    private SubjectCallback2 model;

    public ExamPresenter2(RequestView view) {

        this.view = view;
        this.model = new EmptyCallbackRemote();
    }

    @Override
    public void loadSubject() {

        model.loadSubject(this);
    }

    @Override
    public void hideLoading() {

        if (view != null) view.hideLoading();
    }

    @Override
    public void onDestroy() {

        view = null;
    }
}
