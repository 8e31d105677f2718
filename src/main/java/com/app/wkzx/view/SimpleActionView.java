package com.app.wkzx.view;

/**
 * Paired calls that show or hide an empty-state view.
 */
public interface SimpleActionView {
    void showEmptyView();

    void hideEmptyView();
}
