/*
 * Requests notices from an EmptyStatusListener model and hides the EmptyView's loading indicator
 * when told to. The view is dropped on onDestroy.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.api.EmptyStatusListener;
import com.app.wkzx.api.NoticeSource;
import com.app.wkzx.view.EmptyView;

public class ExamPresenter3 implements ExamPresenterContract, ResultView {
    private EmptyView view;
    private NoticeSource model;


    public ExamPresenter3(EmptyView view) {
        this.view = view;
        this.model = new EmptyStatusListener();
    }

    /**
     * Checks the view first, so a dismissal after onDestroy does nothing.
     */
    @Override
    public void dismissProgress() {
        if (view != null) {
            view.hideLoading();
        }
    }


    /**
     * Takes no arguments and passes only this presenter to the model.
     */
    @Override
    public void loadExamList() {
        model.loadNotices(this);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
