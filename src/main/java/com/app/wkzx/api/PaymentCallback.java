/*
 * Contract for loading payment data into an AuditionCourseView by type and source.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.AuditionCourseView;

public interface PaymentCallback {
    void showPayment(AuditionCourseView view, int type, String source, Context context);
}
