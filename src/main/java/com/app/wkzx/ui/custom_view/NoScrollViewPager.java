/*
 * A ViewPager whose paging by touch can be switched off. While scrollable is false, both touch
 * hooks return false, so the base paging code never sees the gesture: the pager neither takes
 * touches from its pages nor consumes touches of its own.
 */
package com.app.wkzx.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 用于指定ViewPager是否可以进行滑动
 */
public class NoScrollViewPager extends ViewPager
{
    /**
     * Starts as true, so the pager acts like a plain ViewPager until setScrollable(false) is
     * called.
     */
    private boolean scrollable = true;

    public NoScrollViewPager(Context context)
    {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    //获得当前的可滑动状态
    public boolean getScrollable() {
        return scrollable;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (scrollable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Returning false leaves the touch to the child page, which can still handle taps.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollable) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    //设置ViewPager是否能够滑动
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;

    }
}
