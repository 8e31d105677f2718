/*
 * Implements ExamCallback with an onExamLoaded that ignores its view and does nothing.
 */
package com.app.wkzx.api;

import com.app.wkzx.presenter.LoadingView;

public class EventHandler implements ExamCallback {
    @Override
    public void onExamLoaded(LoadingView view) {
    }
}
