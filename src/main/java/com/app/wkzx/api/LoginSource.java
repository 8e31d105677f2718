/*
 * Declares phone-and-code login reporting to a LoginView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.LoginView;

public interface LoginSource {
    void login(final LoginView loginView, String phone, String code, Context context);
}
