/*
 * Custom view that draws a pill-shaped progress bar. A light full-width track is drawn first, then
 * a blue fill whose width is the progress percentage. The starting value comes from an XML
 * attribute. setProgress clamps the new value and triggers a redraw.
 */
package com.app.wkzx.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.wkzx.R;

public class HorizontalProgress extends View {
    /**
     * 进度
     */
    private int progress;

    public HorizontalProgress(Context context) {
        this(context, null);
    }

    public HorizontalProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.Horizontal_progress);
        // Reads index 0 of Horizontal_progress, defaulting to 0. This XML value is not clamped,
        // unlike values passed to setProgress.
        progress = t.getInteger(0, 0);
        t.recycle();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //1.得到画笔
        Paint paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(getResources().getColor(R.color.color_f6));  //设置画笔颜色
        paint.setStyle(Paint.Style.FILL);//设置样式，空心或者实心
        // A corner radius of half the height gives fully rounded ends.
        canvas.drawRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), getMeasuredHeight() / 2, getMeasuredHeight() / 2, paint);
        paint.setColor(getResources().getColor(R.color.color_528afd));
        paint.setStyle(Paint.Style.FILL);//设置样式，空心或者实心
        // Dividing by 100f keeps the ratio fractional. Example: width 200 with progress 40 fills
        // 200 × 0.4 = 80 pixels.
        canvas.drawRoundRect(0, 0, getMeasuredWidth() * (progress / 100f), getMeasuredHeight(), getMeasuredHeight() / 2, getMeasuredHeight() / 2, paint);

    }

    /**
     * 设置进度
     * 注意 判断大于100
     * 小于0
     * 进度发生变化 重新绘制
     */
    public void setProgress(int progress) {
        // Clamps to 0..100, so 150 draws a full bar and -5 an empty one.
        this.progress = progress;
        if (progress > 100) {
            this.progress = 100;
        }
        if (progress < 0) {
            this.progress = 0;
        }
        // postInvalidate lets callers update the progress from a background thread.
        postInvalidate();
    }
}
