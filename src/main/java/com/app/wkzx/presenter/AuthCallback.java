package com.app.wkzx.presenter;

/**
 * Results of the sign-in requests (password/SMS login, login SMS, third-party auth).
 */
public interface AuthCallback {
    void onLoginResult(boolean success);

    void onLoginError();

    void onSmsResult(boolean sent);

    void onAuthSuccess();

    void showBindRequired(int bindFlag, String bindType);
}
