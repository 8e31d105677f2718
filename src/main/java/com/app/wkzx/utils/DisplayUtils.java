/*
 * Screen and resource helpers: converting between dp, sp and px with the application's display
 * density, looking up colors, drawables, strings and system bar heights, placing a compound
 * drawable on a TextView, and opening the dialer. Most resource lookups go through getResources2,
 * which uses MainApplication.getContext(), so that context must exist before they run.
 */
package com.app.wkzx.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.app.wkzx.base.MainApplication;

public class DisplayUtils {

    /**
     * These are the values for setDrawableAt's direction: 0 top, 1 bottom, 2 left, 3 right.
     */
    public static final int DRAWABLE_TOP = 0;
    public static final int DRAWABLE_BOTTOM = 1;
    public static final int DRAWABLE_LEFT = 2;
    public static final int DRAWABLE_RIGHT = 3;
    private static final String STATUS_BAR_HEIGHT_NAME = "status_bar_height";

    public static int dp2px(float dp) {
        float scale = getResources2().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, and adding 0.5 gives 28.
        return (int) (dp * scale + 0.5f);
    }

    public static int getColor2(int colorRes) {
        return getResources2().getColor(colorRes);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static int getColorWithTheme(int colorRes, Resources.Theme theme) {
        return getResources2().getColor(colorRes, theme);
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    private static Context getAppContext() {
        return MainApplication.getContext();
    }

    public static DisplayMetrics getDisplayMetrics2() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static Drawable getDrawable2(int drawableRes) {
        return getResources2().getDrawable(drawableRes);
    }

    private static int getDimenPixelSize(Resources r, String key) {
        // Looks up a framework dimension by name; 0 is returned when the platform has no such
        // resource.
        int resId = r.getIdentifier(key, "dimen", "android");
        int height = 0;
        if (resId > 0) {
            height = r.getDimensionPixelSize(resId);
        }
        return height;
    }

    public static int getNavigationBarHeight(Context c) {
        // The height is reported only when the framework flag config_showNavigationBar is true.
        // Otherwise, or when the dimension is missing, the result is 0.
        if (hasNavigationBar(c)) {
            Resources r = c.getResources();

            int id = r.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                return r.getDimensionPixelSize(id);
            } else {
                return 0;
            }
        }
        return 0;
    }

    private static Resources getResources2() {
        return getAppContext().getResources();
    }

    public static int getScreenHeight() {
        return getDisplayMetrics2().heightPixels;
    }

    public static int getScreenWidth() {
        return getDisplayMetrics2().widthPixels;
    }

    public static int getStatusBarHeight() {
        // Resources.getSystem() is enough here because status_bar_height is a framework resource
        // and needs no app context.
        return getDimenPixelSize(Resources.getSystem(), STATUS_BAR_HEIGHT_NAME);
    }

    public static String getString2(int stringRes) {
        return getResources2().getString(stringRes);
    }

    public static String[] getStringArray2(int strArrRes) {
        return getResources2().getStringArray(strArrRes);
    }

    public static int getScreenBrightness(Context content) {
        Context mContext = content;
        int nowLightness = 0;
        try {
            // Returns 0 when the brightness setting does not exist.
            nowLightness = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return nowLightness;
    }

    public static boolean hasNavigationBar(Context c) {

        int id = c.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return c.getResources().getBoolean(id);
        } else {
            return false;
        }
    }

    public static int px2dp(float pxValue) {
        float scale = getResources2().getDisplayMetrics().density;
        // Reverse of dp2px, with the same half-up rounding: 28 px at density 2.75 is about 10.18,
        // giving 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static void setDrawableAt(TextView tv, int resId, int paddingInt, int direction) {
        Drawable d = DisplayUtils.getDrawable2(resId);
        // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
        // minimum width and height.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        tv.setCompoundDrawablePadding(dp2px(paddingInt));
        // A direction outside 0 to 3 still applies the padding but leaves the existing drawables
        // as they were.
        switch (direction) {
            case 0:
                tv.setCompoundDrawables(null, d, null, null);
                break;
            case 1:
                tv.setCompoundDrawables(null, null, null, d);
                break;
            case 2:
                tv.setCompoundDrawables(d, null, null, null);
                break;
            case 3:
                tv.setCompoundDrawables(null, null, d, null);
                break;
        }
    }

    public static void setDrawableLeft(TextView tv, int resId, int paddingInt) {
        setDrawableAt(tv, resId, paddingInt, 2);
    }

    public static void setDrawableTop(TextView tv, int resId, int paddingInt) {
        setDrawableAt(tv, resId, paddingInt, 0);
    }

    public static int sp2px(float spValue) {
        // Unlike dp2px, there is no half-up rounding: applyDimension returns a float and the cast
        // truncates it.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                getResources2().getDisplayMetrics());
    }

    public static void callPhone(Context mContext) {
        Intent intent;
        // Nothing happens when no number is set.
        if (TextUtils.isEmpty(AppUtils.phoneNumber)){
            return;
        }
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + AppUtils.phoneNumber));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity. Any
            // failure, such as having no dialer app, is caught and ignored.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
