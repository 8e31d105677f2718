package com.app.wkzx.utils;

import android.app.Activity;

/**
 * The object WebActivity's pages reach as window.android. No page method is known from the app's
 * side, so it only holds the hosting screen.
 */
public class AndroidJsBridge {

    private final Activity activity;

    public AndroidJsBridge(Activity activity) {
        this.activity = activity;
    }
}
