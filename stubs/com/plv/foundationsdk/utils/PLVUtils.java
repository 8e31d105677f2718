// Stand-in for Polyv foundation SDK's com.plv.foundationsdk.utils.PLVUtils, which no registry serves.
package com.plv.foundationsdk.utils;

import android.content.Context;
import android.provider.Settings;

public class PLVUtils {

    /** The device's Android id (Settings.Secure.ANDROID_ID), or null when it cannot be read. */
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
