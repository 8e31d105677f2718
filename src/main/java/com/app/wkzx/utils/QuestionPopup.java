/*
 * Builds its rows in code, in the order of the item list, inside a ScrollView. The arrow passed in
 * is turned on construction and turned back in onDismiss, so the two calls stay paired.
 */
package com.app.wkzx.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.wkzx.bean.QuestionPopBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * A drop-down list of choices below a title; the checked one is highlighted. A pick goes to the
 * listener and closes the list. The optional arrow turns while the list is open.
 */
public class QuestionPopup extends BasePopupWindow {

    /**
     * Receives the chosen item itself, not its position in the list.
     */
    public interface OnPopupItemSelectedListener {
        void onPopupItemSelected(QuestionPopBean item);
    }

    private final ImageView arrow;

    public QuestionPopup(Context context, OnPopupItemSelectedListener listener, List<QuestionPopBean> items, ImageView arrow) {
        super(context);
        this.arrow = arrow;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (QuestionPopBean item : items) {
            TextView row = new TextView(context);
            row.setText(item.getText());
            row.setGravity(Gravity.CENTER_VERTICAL);
            // DisplayUtils converts the 16 dp and 12 dp padding into pixels for the current
            // screen.
            row.setPadding(DisplayUtils.dp2px(16), DisplayUtils.dp2px(12), DisplayUtils.dp2px(16), DisplayUtils.dp2px(12));
            // Red for the checked item and dark grey for the rest; the popup only reads this flag
            // and does not change it on a pick.
            row.setTextColor(item.isChecked() ? Color.parseColor("#FB4343") : Color.parseColor("#333333"));
            row.setOnClickListener(v -> {
                // The popup is told to close before the listener runs, so a listener that opens
                // another popup is not covered by this one.
                dismiss();
                listener.onPopupItemSelected(item);
            });
            list.addView(row);
        }
        // The scroll container keeps a long list of items reachable when it is taller than the
        // popup.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
        if (arrow != null) {
            // The arrow is turned when the popup is built, not when it is shown.
            arrow.setRotation(180f);
        }
    }

    @Override
    public void onDismiss() {
        // The base class handles its dismissal first, and then the arrow returns to its resting
        // angle.
        super.onDismiss();
        if (arrow != null) {
            arrow.setRotation(0f);
        }
    }
}
