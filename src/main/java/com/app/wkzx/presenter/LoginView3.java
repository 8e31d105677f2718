/*
 * Callback contract for a login result message and a loading state.
 */
package com.app.wkzx.presenter;

public interface LoginView3 {
    void showLoginResult(String message);
    void showLoading();
}
