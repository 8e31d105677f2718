package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Change password with an SMS code: requestResult sends the code (phone, SMS type),
 * requestAnswers sends phone, code and the new password twice.
 */
public interface ChangePasswordPresenter extends LifecycleCallbacks {
    void requestResult(String phone, String type, Context context);

    void requestAnswers(String phone, String code, String password, String passwordConfirm, Context context);
}
