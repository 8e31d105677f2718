// Stand-in for the ToastUtils that Polyv's SDK bundles (com.plv.thirdpart.blankj.utilcode.util.ToastUtils,
// a copy of blankj's utilcode), which no registry serves. Shows android Toasts on the main thread, on the
// application context of the running app.
package com.plv.thirdpart.blankj.utilcode.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        show(text, 0);
    }

    public static void showShort(int resId) {
        show(null, resId);
    }

    private static void show(CharSequence text, int resId) {
        Runnable showIt = () -> {
            Context context = application();
            if (context == null) {
                return;
            }
            CharSequence message = resId != 0 ? context.getText(resId) : (text == null ? "null" : text);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showIt.run();
        } else {
            MAIN.post(showIt);
        }
    }

    /** The running app's Application, as the platform's ActivityThread holds it. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
