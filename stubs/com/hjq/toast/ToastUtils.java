// Stand-in for hjq Toast (com.hjq.toast.ToastUtils): shows text in an android.widget.Toast on the
// main thread. show(text, duration) takes Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
package com.hjq.toast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static Toast toast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /** An empty text shows nothing; a newer toast replaces the one still on screen. */
    public static void show(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable post = () -> {
            Context c = context();
            if (c == null) {
                return;
            }
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(c, text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post.run();
        } else {
            MAIN.post(post);
        }
    }

    /** The application given to init, or the running one when init was not called. */
    private static Context context() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = ((Context) app).getApplicationContext();
                }
            } catch (ReflectiveOperationException ignored) {
                // no running application: nothing can be shown
            }
        }
        return context;
    }
}
