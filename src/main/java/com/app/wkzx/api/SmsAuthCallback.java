/*
 * Contract for sending an SMS code and binding an account by phone; SmsAuthLoader implements it.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.CourseDetailsView;

public interface SmsAuthCallback {
    void sendSms(CourseDetailsView view, String phone, String source, Context context);

    void bindAccount(CourseDetailsView view, String bindType, int id, String phone, String tokenType, Context context);
}
