/*
 * A ViewPager that, when a drag is mostly vertical, tells its parent it may intercept touch events
 * again, so a parent can take over vertical drags. The down position is remembered and each move
 * is compared against it; afterwards every event is passed on to ViewPager.
 */
package com.app.wkzx.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    private float downX, downY;

    public MyViewPager(@NonNull Context context) {
        super(context);
    }

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - downX;
                float moveY = ev.getY() - downY;
                // Compares total travel from the down point: 5 px across and 20 px down counts as
                // vertical, while a tie makes no call.
                if (Math.abs(moveX) < Math.abs(moveY)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
