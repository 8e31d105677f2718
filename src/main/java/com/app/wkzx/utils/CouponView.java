/*
 * LinearLayout that draws a column of white circles on its right edge, so the box looks like a
 * perforated coupon. onSizeChanged works out the circle count, x position and leftover space from
 * the height. onDraw then draws each circle with those values.
 */
package com.app.wkzx.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CouponView extends LinearLayout {

    private float holeGap = 8;//空隙之间的间隙
    private float holeRadius = 10;//空隙半径
    private Paint paint;
    private int holeCount;//空隙个数
    private float holeX;//空隙x坐标
    private float holeOffset;//整体空隙偏移量，由于空隙不是无缝铺满，所需要居中处理

    //画空隙，回调计算好空隙个数以及x坐标，进行循环画空隙
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < holeCount; i++) {
            // Each circle centre sits one gap plus one radius below the previous circle's bottom,
            // shifted down by half the leftover space. Example: with h = 100, step = 28, count = 3
            // and offset = 8, the centres are at y = 22, 50 and 78.
            float y = holeGap + holeRadius + holeOffset / 2 + (holeGap + holeRadius * 2) * i;
            float x = holeX;
            canvas.drawCircle(x, y, holeRadius, paint);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres lie on the right edge, so only the left half of each circle shows and it looks
        // like a notch.
        holeX = w;
        // The offset is computed only while it is still 0. Later size changes keep the first
        // value, unless that first remainder was exactly 0.
        if (holeOffset==0) {
            holeOffset = (int) (h - holeGap) % (holeRadius * 2 + holeGap);
        }
        // The count is how many gap-plus-diameter steps fit in the height after one leading gap.
        // Example: (100 - 8) / 28 = 3.28, which truncates to 3.
        holeCount = (int) ((h - holeGap) / (holeRadius * 2 + holeGap));

    }

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

}
