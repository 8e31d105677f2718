/*
 * Declares a no-argument error callback and a hideLoading callback for failure handling.
 */
package com.app.wkzx.view;

public interface FailureView {
    void onError();

    //隐藏等待
    void hideLoading();
}
