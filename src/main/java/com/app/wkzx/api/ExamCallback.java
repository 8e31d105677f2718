package com.app.wkzx.api;

import com.app.wkzx.presenter.LoadingView;

/**
 * An exam has been loaded for the given view.
 */
public interface ExamCallback {
    void onExamLoaded(LoadingView view);
}
