/*
 * Declares only one callback, hideLoading, taking no arguments and returning nothing.
 */
package com.app.wkzx.view;

public interface RequestView {
    void hideLoading();
}
