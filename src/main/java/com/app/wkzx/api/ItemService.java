/*
 * Declares a paged item loader filtered by a status string.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.OrderListView;

public interface ItemService {
    void loadItems(OrderListView view, int page, String status, Context context);
}
