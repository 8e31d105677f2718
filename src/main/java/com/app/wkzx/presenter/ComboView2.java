package com.app.wkzx.presenter;

/**
 * Shows and hides a loading indicator.
 */
public interface ComboView2 {
    void showLoading();

    void hideLoading();
}
