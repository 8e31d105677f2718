/*
 * Declares two callbacks: a bind result with item id and message, and a loading signal.
 */
package com.app.wkzx.view;

public interface AccountView {
    void showBindResult(String itemId, String msg);

    void showLoading();
}
