package com.app.wkzx.presenter;

import com.app.wkzx.view.ProgressView;

/**
 * Holds the practice test view until onDestroy. The screen's pages load their own data.
 */
public class PracticeTestPresenterImpl implements PracticeTestPresenter {
    private ProgressView view;

    public PracticeTestPresenterImpl(ProgressView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
