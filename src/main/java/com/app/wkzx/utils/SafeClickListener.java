package com.app.wkzx.utils;

import android.os.SystemClock;
import android.view.View;

/** A click listener that drops clicks coming within a second of the last one it handled. */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 1000L;
    private long lastClick;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < MIN_INTERVAL) {
            return;
        }
        lastClick = now;
        onSafeClick();
    }

    public abstract void onSafeClick();
}
