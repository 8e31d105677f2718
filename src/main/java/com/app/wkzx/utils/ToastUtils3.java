package com.app.wkzx.utils;

/** Toasts for the user, and debug lines for the log. */
public class ToastUtils3 {

    public static void show(CharSequence text) {
        ToastUtils2.show(text);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showError(CharSequence text) {
        show(text);
    }

    public static void d(String msg) {
        LogUtils.logDebug(msg);
    }

    public static void debug(String msg) {
        LogUtils.logDebug(msg);
    }

    public static void log(String msg) {
        LogUtils.logDebug(msg);
    }

    public static void logDebug(String msg) {
        LogUtils.logDebug(msg);
    }
}
