/*
 * Adds a rubber-band pull at the bottom of a NestedScrollView. Once the content cannot scroll
 * further down and the finger is above its down point, the first child is moved with layout by a
 * damped share of each finger move. On release or cancel the child is laid out back at its
 * starting rectangle, and a translate animation eases it from the pulled position into place.
 * Every event is still passed on to NestedScrollView, so normal scrolling keeps working.
 */
package com.app.wkzx.ui.custom_view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class DampScrollView extends NestedScrollView {

    /**
     * The first child, found only in onFinishInflate. It stays null when the view is built in code
     * or has no child, and then touches pass straight through.
     */
    private View contentView;

    private int downY = 0;
    private int currentY = 0;
    private int lastY = 0;

    /**
     * Child bounds saved at ACTION_DOWN; an empty rect at release means there is no drag to undo.
     */
    private Rect originalRect = new Rect();

    /**
     * Float sum of damped moves, so fractions of a pixel add up across many small moves before the
     * int cast in layout.
     */
    private float totalOffset;

    private int deltaY = 0;


    public DampScrollView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    public DampScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DampScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) return super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) ev.getY();
                lastY = downY;
                originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
                totalOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                this.currentY = (int) ev.getY();
                deltaY = currentY - lastY;
                lastY = currentY;
                if (!canScrollVertically(1) && currentY - downY < 0) {
                    float seg = currentY - downY;
                    if (seg < 0) {
                        seg *= -1;
                    }
                    float height = getHeight();
                    float delta = 0;
                    if (height != 0) {
                        if (seg > height) {
                            delta = 0;
                        } else {
                            delta = height - seg;
                            delta = (delta / height);
                        }
                    } else {
                        // A height of 0 would divide by zero, so a middle value is used instead.
                        delta = 0.5f;
                    }
                    if (currentY - downY < 0) {
                        delta = 1 - delta;
                    }
                    // The factor runs from 0.25 to 0.5 and grows with the pull. With height 1000
                    // and a drag 200 px up, delta is 800 / 1000 = 0.8, flipped to 0.2, which gives
                    // 0.3, so a 10 px finger move shifts the child 3 px. Drags longer than the
                    // height give 0.5.
                    float factor = (float) (0.25 * delta + 0.25);
                    totalOffset += deltaY * factor;
                    contentView.layout(originalRect.left, (int) (originalRect.top + totalOffset), originalRect.right, (int) (originalRect.bottom + totalOffset));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!originalRect.isEmpty()) {
                    // animateBack reads the child's current, displaced top, so it must run before
                    // the layout call below puts the child back; the animation then starts from
                    // the pulled offset and ends at zero.
                    animateBack();
                    contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
                }

                downY = 0;
                currentY = 0;
                originalRect.setEmpty();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void animateBack() {
        TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop() - originalRect.top, 0);
        anim.setDuration(600);
        anim.setFillAfter(true);
        anim.setInterpolator(new DampInterpolator());
        contentView.setAnimation(anim);
    }

    public class DampInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            // Ease-out curve 1 − (1 − t)^5: at t = 0.5 it is already 0.96875, so most of the
            // return happens early.
            input = 1.0f - input;
            return 1.0f - input * input * input * input * input;
        }
    }
}
