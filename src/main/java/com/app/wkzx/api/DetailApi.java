/*
 * Declares one operation that loads data for an int id into a NewsDetailsView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.NewsDetailsView;

public interface DetailApi {

    // === loadList ===
    void loadList(NewsDetailsView view, int id, Context context);
}
