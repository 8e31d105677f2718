/*
 * RecyclerView that caps its measured height at a maxHeight attribute and otherwise measures as
 * usual.
 */
package com.app.wkzx.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;

public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight;

    /**
     * This constructor reads no attributes, so maxHeight stays 0 and the height is not capped.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readMaxHeightAttrs(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readMaxHeightAttrs(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // When a cap is set, the parent's height spec is replaced by AT_MOST maxHeight. The list
        // can then shrink to its content but never grow past the cap.
        heightSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }

    private void readMaxHeightAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.maxHeight_RecyclerView);
        // getLayoutDimension also accepts match_parent or wrap_content, which come back as
        // negative values. The > 0 check in onMeasure then treats them as no cap.
        maxHeight = a.getLayoutDimension(0, maxHeight);
        a.recycle();
    }

}
