/*
 * Contract for searching with the given content, a TitleView and an Android Context.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.TitleView;

public interface SearchSource {
    void searchItems(TitleView titleView, String content, Context context);
}
