/*
 * Declares three no-argument callbacks: show or hide a loading dialog, and a network error.
 */
package com.app.wkzx.view;

public interface PageActionView {
    void showLoadingDialog();

    void hideLoadingDialog();

    void showNetworkError();

}
