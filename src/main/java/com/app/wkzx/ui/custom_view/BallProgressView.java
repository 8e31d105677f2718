/*
 * Draws a fill whose visible amount follows a progress value. On every onDraw it renders a clip
 * drawable resource into a new bitmap the size of the view, with the drawable's level set from
 * progress, and then draws that bitmap. setProgress stores the value and invalidates, so the next
 * draw shows it.
 */
package com.app.wkzx.ui.custom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.wkzx.R;

public class BallProgressView extends View {
    /**
     * Treated as a fraction from 0 to 1, which getRectangleBitmap maps to a clip level.
     */
    private float progress = 0;

    private Paint paint;

    private boolean useGradientClip = true;

    public BallProgressView(Context context) {
        super(context);
    }

    public BallProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BallProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    private Bitmap getRectangleBitmap() {
        int width = getWidth();
        int height = getHeight();
        // Bitmap.createBitmap rejects a width or height of zero, so this needs the view to have
        // been laid out with a non-empty size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        ClipDrawable drawable = null;

        if (useGradientClip) {
            drawable = (ClipDrawable) getContext().getResources().getDrawable(R.drawable.bottom_top_clip_gradient_color);
        }
        drawable.setBounds(new Rect(0, 0, width, height));

        // ClipDrawable levels run from 0 to 10000; a progress of 0.35 becomes level 3500, so 35%
        // of the drawable is shown.
        drawable.setLevel((int) (progress * 10000));

        Canvas canvas = new Canvas(bitmap);

        drawable.draw(canvas);

        return bitmap;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap mRectangleBitmap = getRectangleBitmap();
        setLayerType(LAYER_TYPE_HARDWARE, null);
        canvas.drawBitmap(mRectangleBitmap, 0, 0, paint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
