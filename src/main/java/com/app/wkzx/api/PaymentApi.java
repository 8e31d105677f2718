/*
 * Declares submitPayment, which takes a SearchResultView, two strings, an int page, an extra
 * string and a Context.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.SearchResultView;

public interface PaymentApi {

    // === submitPayment ===
    void submitPayment(SearchResultView view, String key, String value, int page, String extra, Context context);
}
