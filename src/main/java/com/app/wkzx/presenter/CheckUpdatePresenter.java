/*
 * Asks a UserInfoRequest model to run with a Context and this presenter, and relays the two
 * UpdateCallbacks events to a FailureView: onUpdateAvailable hides the loading state and
 * onUpdateError shows the error.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.NotifyCallback;
import com.app.wkzx.api.UserInfoRequest;
import com.app.wkzx.view.FailureView;

/**
 * APP更新
 */

public class CheckUpdatePresenter implements LaunchPresenter,UpdateCallbacks {

    private FailureView view;
    private NotifyCallback model;

    public CheckUpdatePresenter(FailureView view) {
        this.view = view;
        model=new UserInfoRequest();
    }

    @Override
    public void onUpdateAvailable() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void onUpdateError() {
        if (view != null) {
            view.onError();
        }
    }

    @Override
    public void requestUpdate(Context context) {
        model.showNotice(context,this);
    }

    /**
     * With the view cleared, both callbacks become no-ops; the model is kept, so requestUpdate can
     * still be called.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
