package com.app.wkzx.video;

import android.content.Context;

/**
 * Screen measures for laying out the player.
 */
public class ScreenUtils {

    /** Current screen width in pixels (follows the orientation). */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
