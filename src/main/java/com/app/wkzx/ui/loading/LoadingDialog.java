/*
 * Shows a small loading spinner dialog that cannot be cancelled and does not dim the screen, and
 * tracks every open one in a static list so all can be closed at once. show builds and registers a
 * dialog, and the dialog's dismiss listener removes it from the list. dismissAll closes the
 * remaining dialogs and empties the list.
 */
package com.app.wkzx.ui.loading;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;

import com.app.wkzx.R;
import com.app.wkzx.utils.DisplayUtils;

import java.util.ArrayList;

public class LoadingDialog {

    private static final int SIZE_DIVISOR = 8;

    private static final int HEIGHT_DIVISOR = 10;

    /**
     * Holds each dialog currently shown; entries are removed on dismissal.
     */
    private static final ArrayList<AppCompatDialog> dialogs = new ArrayList<>();

    public static void show(Context context) {
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.loading_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        ProgressBar v = (ProgressBar) inflater.inflate(R.layout.view_pb_loading, null);
        FrameLayout.LayoutParams pl = new FrameLayout.LayoutParams(
                DisplayUtils.dp2px(30.0F), DisplayUtils.dp2px(30.0F));
        pl.gravity = Gravity.CENTER;
        v.setLayoutParams(pl);
        dialog.setContentView(v);
        // The back button cannot close the dialog, so it stays up until code dismisses it.
        dialog.setCancelable(false);
        int screenWidth = DisplayUtils.getScreenWidth();
        int screenHeight = DisplayUtils.getScreenHeight();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = screenWidth / SIZE_DIVISOR;
            // For a 1080 x 1920 screen the window is 1080/8 = 135 wide and 1920/8 + 1920/10 = 240
            // + 192 = 432 tall; integer division drops any remainders.
            attributes.height = screenHeight / SIZE_DIVISOR +
                    screenHeight / HEIGHT_DIVISOR;
            attributes.gravity = Gravity.CENTER;
            attributes.dimAmount = 0f;
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dialogs.remove(d);
            }
        });
        dialogs.add(dialog);
        dialog.show();
    }

    public static void dismissAll() {
        // Dialogs that are already closed but not yet removed are skipped by the isShowing check,
        // and the clear afterwards drops them from the list anyway.
        for (AppCompatDialog dialog : dialogs) {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
                dialog.dismiss();
            }
        }
        dialogs.clear();
    }

}
