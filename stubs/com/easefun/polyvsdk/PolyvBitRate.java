// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.PolyvBitRate (polyvPlayer), which no registry serves:
// the names of a video's bit rates, lowest first.
package com.easefun.polyvsdk;

import java.util.Arrays;

public class PolyvBitRate {

    private static final String[] NAMES = {"流畅", "高清", "超清"};

    /** The names of the first dfNum bit rates (at most three; none for dfNum 0 or less). */
    public static String[] getBitRateNameArray(int dfNum) {
        return Arrays.copyOf(NAMES, Math.max(0, Math.min(dfNum, NAMES.length)));
    }
}
