// Stand-in for SmartRefreshHorizontal 1.x (com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal):
// SmartRefreshLayout along the horizontal axis: pulling the content right past its start
// refreshes, pulling it left past its end loads more.
package com.scwang.smartrefresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshHorizontal extends SmartRefreshLayout {

    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float touchPosition(MotionEvent event) {
        return event.getX();
    }

    @Override
    protected boolean canContentScroll(View content, int direction) {
        return content.canScrollHorizontally(direction);
    }

    @Override
    protected void offsetContent(View content, float offset) {
        content.setTranslationX(offset);
    }
}
