package com.app.wkzx.presenter;

/**
 * Results of changing the bound phone: the change went through, or the code was sent.
 */
public interface ComboView2 {
    void onPhoneChanged();

    void onCodeSent();
}
