/*
 * Declares three per-address operations. Each takes an AddressView to notify, an int address id
 * and a Context.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.AddressView;

public interface ListOperations {

    // === selectItem ===
    void selectItem(AddressView listener, int addressId, Context context);

    // === deleteItem ===
    void deleteItem(AddressView listener, int addressId, Context context);

    // === refreshItem ===
    void refreshItem(AddressView listener, int addressId, Context context);
}
