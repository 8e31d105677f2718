/*
 * Places a view on top of an activity's content FrameLayout when the builder's build() is called.
 * The builder collects the activity, view, position, size and drag flag, and the private
 * constructor does all the work at once. It first clamps the position so the view stays on screen.
 * It then moves the view from any old parent and adds it to the content frame. For a draggable
 * view, it adds a touch listener that moves the view by translation and treats a press with little
 * movement as a click.
 */
package com.app.wkzx.ui.custom_view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A view floated over an activity's content at a given position and size; a draggable one follows
 * the finger, while a tap still reaches the view's click listener.
 */
public class FloatView {

    private final View view;

    @SuppressLint("ClickableViewAccessibility")
    private FloatView(FloatViewBuilder builder) {
        view = builder.view;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(builder.size, builder.size);
        // A fixed size can be wider than the gap the position leaves, so the view is kept on the screen.
        android.util.DisplayMetrics screen = builder.activity.getResources().getDisplayMetrics();
        // The position is clamped to fit the screen. With size 200, a width of 1080 and
        // defaultLeft 1000, the margin becomes min(1000, 880) = 880, and a negative left becomes
        // 0.
        params.leftMargin = Math.max(0, Math.min(builder.defaultLeft, screen.widthPixels - builder.size));
        params.topMargin = Math.max(0, Math.min(builder.defaultTop, screen.heightPixels - builder.size));
        // A view can have only one parent, so it is detached first; otherwise addView would throw.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Being added last, the view is drawn above all existing content.
        FrameLayout content = builder.activity.findViewById(android.R.id.content);
        content.addView(view, params);
        if (builder.draggable) {
            view.setOnTouchListener(new View.OnTouchListener() {
                private float downX, downY;
                private boolean moved;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = event.getRawX();
                            downY = event.getRawY();
                            moved = false;
                            // Claiming the down event is what makes the following move and up
                            // events reach this listener.
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                            // Movement within 8 pixels of the press still counts as a tap. Once
                            // the view has moved, every later move drags it.
                            if (moved || Math.abs(dx) > 8 || Math.abs(dy) > 8) {
                                moved = true;
                                // The view is moved by translation, so the margins set at creation
                                // stay as they were.
                                v.setTranslationX(v.getTranslationX() + dx);
                                v.setTranslationY(v.getTranslationY() + dy);
                                // The reference point is reset, so each move adds only the
                                // distance since the previous event.
                                downX = event.getRawX();
                                downY = event.getRawY();
                            }
                            return true;
                        case MotionEvent.ACTION_UP:
                            if (!moved) {
                                // Consuming the touch stops the view's own click detection, so a
                                // tap fires the click listener here.
                                v.performClick();
                            }
                            return true;
                        default:
                            // Any other action, such as a cancel, is not consumed, and the view
                            // keeps whatever translation it had.
                            return false;
                    }
                }
            });
        }
    }

    /**
     * Callers use this to reach the added view, for example to set its click listener.
     */
    public View getView() {
        return view;
    }

    public static class FloatViewBuilder {
        private Activity activity;
        private View view;
        private int defaultLeft;
        private int defaultTop;
        /**
         * If the size is never set, WRAP_CONTENT is used for both the layout params and the
         * clamping.
         */
        private int size = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean draggable;

        public FloatViewBuilder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public FloatViewBuilder setDefaultLeft(int left) {
            this.defaultLeft = left;
            return this;
        }

        public FloatViewBuilder setDefaultTop(int top) {
            this.defaultTop = top;
            return this;
        }

        public FloatViewBuilder setDraggable(boolean draggable) {
            this.draggable = draggable;
            return this;
        }

        /** Width and height in pixels. */
        public FloatViewBuilder setSize(int size) {
            this.size = size;
            return this;
        }

        public FloatViewBuilder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * The activity and view must be set before this call, because the constructor uses both
         * right away.
         */
        public FloatView build() {
            return new FloatView(this);
        }
    }
}
