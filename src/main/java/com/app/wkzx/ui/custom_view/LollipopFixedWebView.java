/*
 * A WebView whose every constructor passes the caller's context through fixContext first. On API
 * levels 21 and 22 that context is replaced by a new one from createConfigurationContext built on
 * an empty Configuration; on other levels it is used unchanged.
 */
package com.app.wkzx.ui.custom_view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(fixContext(context));
    }

    public static Context fixContext(Context context) {
        int version = Build.VERSION.SDK_INT;
        // Android 5.0~5.1
        if (version >= 21 && version < 23) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixContext(context), attrs, defStyleAttr);
    }

    /**
     * privateBrowsing is forwarded to the deprecated WebView constructor that accepts it.
     */
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, @SuppressWarnings("deprecation") boolean privateBrowsing) {
        super(fixContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(fixContext(context), attrs, defStyleAttr, defStyleRes);
    }

}
