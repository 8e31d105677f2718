/*
 * A single no-argument showLoading callback, with no lifecycle teardown method.
 */
package com.app.wkzx.presenter;

public interface LoadingView {

    void showLoading();
}
