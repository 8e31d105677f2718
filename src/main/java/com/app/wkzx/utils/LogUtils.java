/*
 * Sends every message under the single tag "wkzx"; d and e are short aliases of logDebug and
 * logError.
 */
package com.app.wkzx.utils;

import android.util.Log;

import com.app.wkzx.BuildConfig;

/** Log lines under one tag, written only while BuildConfig.LOG_DEBUG is on. */
public class LogUtils {

    private static final String TAG = "wkzx";

    public static void logDebug(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            // String.valueOf turns a null message into the text "null", which Log would otherwise
            // reject.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void logError(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        logDebug(msg);
    }

    public static void e(String msg) {
        logError(msg);
    }
}
