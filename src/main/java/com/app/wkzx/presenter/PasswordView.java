package com.app.wkzx.presenter;

/**
 * Results of the password requests: the SMS code was sent, the password was reset, or the user
 * must sign in again.
 */
public interface PasswordView {
    void showSmsSent();

    void showResetSuccess();

    void onResultShown();
}
