/*
 * Loads learning progress into a ProgressView2, given a context.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ProgressView2;

public interface ProgressCallback {
    void loadProgress(ProgressView2 view,Context context);
}
