/*
 * Declares callbacks that show a toast with a message String and hide loading.
 */
package com.app.wkzx.view;

public interface MessageView {
    void showToast(String msg);

    void hideLoading();
}
