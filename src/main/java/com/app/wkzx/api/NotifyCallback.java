/*
 * Contract for showing a notice through UpdateCallbacks; the Context comes first here.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.UpdateCallbacks;

public interface NotifyCallback {
    void showNotice(Context context, UpdateCallbacks view);
}
