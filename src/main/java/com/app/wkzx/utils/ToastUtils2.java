package com.app.wkzx.utils;

import com.hjq.toast.ToastUtils;

/** Short messages to the user through the toast library that MainApplication sets up. */
public class ToastUtils2 {

    public static void show(CharSequence text) {
        ToastUtils.show(text);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }
}
