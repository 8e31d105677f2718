package com.app.wkzx.presenter;

/**
 * Callback of SubjectCallback2: the request has ended.
 */
public interface EmptyCallback {
    void hideLoading();
}
