package com.app.wkzx.presenter;

import com.app.wkzx.view.RefreshView;

/**
 * Push screen presenter. There is nothing to load, so a refresh request ends at once.
 */
public class PushPresenterImpl implements ViewRequests {
    private RefreshView view;

    public PushPresenterImpl(RefreshView view) {
        this.view = view;
    }

    @Override
    public void requestRefresh() {
        if (view != null) {
            view.stopRefresh();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
