/*
 * Adds a rubber-band pull at both ends of a NestedScrollView. Dragging down while the content is
 * at its top, or up while it is at its bottom, moves the first child with layout by a damped share
 * of each finger move. On release or cancel the child is laid out back at the rectangle saved on
 * touch down, and a 600 ms translate animation with an ease-out curve is attached. All events
 * still go on to NestedScrollView.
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

public class NewDampScrollView extends NestedScrollView {

    /**
     * First child, set only in onFinishInflate; while it is null, dispatchTouchEvent forwards
     * every event untouched.
     */
    private View contentView;

    private int downY = 0;
    private int currentY = 0;
    private int lastY = 0;

    /**
     * Child bounds at ACTION_DOWN. The rect is emptied on release, so a release with no down
     * before it does nothing.
     */
    private Rect originalRect = new Rect();

    /**
     * Float sum of damped moves, kept so sub-pixel shares add up before the int cast in layout.
     */
    private float totalOffset;

    private int deltaY = 0;


    public NewDampScrollView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
    }

    public NewDampScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewDampScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return super.dispatchTouchEvent(ev);
        }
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
                // Both edges are checked on this view. Either
                // edge, with a matching drag direction, starts damping.
                if ((!canScrollVertically(-1) && currentY - downY > 0) || (!canScrollVertically(1) && currentY - downY < 0)) {
                    // seg is the absolute distance from the down point, so damping depends on the
                    // whole drag, not only on the part made past the edge.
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
                        // Avoids dividing by a zero height before the view is measured.
                        delta = 0.5f;
                    }
                    // A downward pull at the top keeps delta = (height − seg) / height, so
                    // resistance grows with distance: with height 1000, a 200 px pull down gives
                    // 0.8 and a factor of 0.45. An upward pull at the bottom flips it to seg /
                    // height, which gives 0.2 and a factor of 0.3 for the same distance.
                    if (currentY - downY < 0) {
                        delta = 1 - delta;
                    }
                    // factor always lies between 0.25 and 0.5, because every branch above leaves
                    // delta between 0 and 1.
                    float factor = (float) (0.25 * delta + 0.25);
                    totalOffset += deltaY * factor;
                    contentView.layout(originalRect.left, (int) (originalRect.top + totalOffset), originalRect.right, (int) (originalRect.bottom + totalOffset));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!originalRect.isEmpty()) {
                    // Called while the child is still displaced, before the layout below restores
                    // originalRect.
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
        TranslateAnimation anim = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        anim.setDuration(600);
        anim.setFillAfter(true);
        anim.setInterpolator(new NewDampInterpolator());
        contentView.setAnimation(anim);
    }

    public class NewDampInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            // Ease-out curve 1 − (1 − t)^5: it gives 0 at t = 0, 1 at t = 1 and 0.96875 at t =
            // 0.5.
            input = 1.0f - input;
            return 1.0f - input * input * input * input * input;
        }
    }
}
