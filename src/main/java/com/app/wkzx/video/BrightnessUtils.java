package com.app.wkzx.video;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Brightness on the 0–255 scale the player's brightness slider uses.
 */
public class BrightnessUtils {

    /**
     * The window's own brightness when the page has set one, else the system setting (128 when it
     * cannot be read).
     */
    public static int getBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        if (lp.screenBrightness >= 0) {
            return Math.round(lp.screenBrightness * 255);
        }
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }
}
