/*
 * Declares a password reset keyed by phone number, reporting to a PasswordResetView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.PasswordResetView;

public interface PasswordResetSource {
    void resetPassword(final PasswordResetView passwordResetView, String phone, Context context);
}
