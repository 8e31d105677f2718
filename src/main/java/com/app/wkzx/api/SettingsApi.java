/*
 * Declares loadSettings, which reports to an ArticleColumnView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ArticleColumnView;

public interface SettingsApi {

    void loadSettings(ArticleColumnView view, Context context);
}
