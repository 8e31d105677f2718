/*
 * ViewPager transformer that shrinks pages as they move away from the centre, with a floor of 0.85
 * scale.
 */
package com.app.wkzx.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class GalleryTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MID_SCALE = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else {
            // Example: position 0.1 gives scale 0.9, while position 0.5 gives max(0.85, 0.5) =
            // 0.85. Pages are never smaller than MIN_SCALE.
            float scale = Math.max(MIN_SCALE, (1 - Math.abs(position)));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
