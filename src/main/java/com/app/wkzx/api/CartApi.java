/*
 * Declares cart operations. Each takes an InformationView to report to and a Context; add and
 * remove identify the item by an int id, while status and count updates take a String id.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.InformationView;

public interface CartApi {

    // === addToCart ===
    void addToCart(InformationView view, int id, String value, String extra, Context context);

    // === updateStatus ===
    void updateStatus(InformationView view, String id, int status, Context context);

    // === updateCount ===
    void updateCount(InformationView view, String id, int count, Context context);

    // === removeFromCart ===
    void removeFromCart(InformationView view, int id, Context context);
}
