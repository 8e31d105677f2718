/*
 * Builds a bar in code: a FrameLayout with an icon pinned to the start edge and a single-line
 * title centred on the full width, so the icon's size never moves the title. The setters only pass
 * values on to those two children, and setImmersive moves both of them down by adding top padding.
 */
package com.app.wkzx.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wkzx.utils.DisplayUtils;

/** A title bar: an image on the left and the title in the centre. */
public class TitleBar extends FrameLayout {

    private final ImageView leftImage;
    private final TextView centerText;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftImage = new ImageView(context);
        // The icon gets DisplayUtils.dp2px(12) of padding on each side, and its height fills the
        // bar.
        leftImage.setPadding(DisplayUtils.dp2px(12), 0, DisplayUtils.dp2px(12), 0);
        addView(leftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        centerText = new TextView(context);
        centerText.setSingleLine();
        // FrameLayout lays children out inside its padding, so with immersive padding the title is
        // centred in the space below the status bar.
        addView(centerText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Lays the bar out under the status bar, for a window that draws behind it. */
    public void setImmersive(boolean immersive) {
        // setPadding also sets the left, right and bottom padding to zero, which replaces any
        // padding the bar was given in XML.
        setPadding(0, immersive ? DisplayUtils.getStatusBarHeight() : 0, 0, 0);
    }

    public void setTitle(CharSequence title) {
        centerText.setText(title);
    }

    public void setTitleSize(float sp) {
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setTitleColor(int color) {
        centerText.setTextColor(color);
    }

    public TextView getCenterText() {
        return centerText;
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }
}
