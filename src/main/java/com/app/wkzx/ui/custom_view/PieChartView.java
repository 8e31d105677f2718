/*
 * Draws the PieChartData slices one after another around a centred circle, starting at the top.
 * setData swaps the list and triggers a redraw. onDraw fits the square into the padded area and
 * gives each slice an arc in proportion to its share.
 */
package com.app.wkzx.ui.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A pie chart: each slice sweeps its share of the circle, filled with its colour gradient. */
public class PieChartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<PieChartData> data = new ArrayList<>();

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<PieChartData> data) {
        // A null list becomes empty, so onDraw draws nothing.
        this.data = data == null ? new ArrayList<>() : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle's side is the smaller padded dimension; with no padding, a 400×300 view gives
        // 300.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // The square is centred in the spare space; in the 400×300 case, left is 50 and top is 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left, top, left + size, top + size);
        // -90 degrees is the top of the circle, and arcs sweep clockwise from there.
        float start = -90f;
        for (PieChartData slice : data) {
            // A share of 0.25 sweeps 90 degrees. Shares summing below 1 leave the rest of the
            // circle empty.
            float sweep = (float) (slice.getPercent() * 360);
            // Each slice's gradient runs diagonally across the whole circle, not just across its
            // own wedge.
            paint.setShader(new LinearGradient(oval.left, oval.top, oval.right, oval.bottom,
                    slice.getStartColor(), slice.getEndColor(), Shader.TileMode.CLAMP));
            // Setting useCenter to true closes each arc through the centre, which draws a wedge.
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
