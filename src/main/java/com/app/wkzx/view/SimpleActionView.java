package com.app.wkzx.view;

/**
 * The two steps of changing the bound phone: the code was sent, and the change went through.
 */
public interface SimpleActionView {
    void onCodeSent();

    void onPhoneChanged();
}
