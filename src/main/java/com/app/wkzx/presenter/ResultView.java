/*
 * View callback with a single method for dismissing a progress indicator.
 */
package com.app.wkzx.presenter;

public interface ResultView {

    void dismissProgress();
}
