/*
 * Declares only one callback, hideLoading, with no arguments and no other methods.
 */
package com.app.wkzx.view;

public interface LoadingView {
    void hideLoading();
}
