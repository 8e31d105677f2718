/*
 * Bottom sheet dialog with an optional peek height and window height, which dismisses itself when
 * the sheet is swiped away. Values given to the setters or to the height constructor are only
 * stored until onCreate, which marks the dialog created and applies the peek height, the window
 * height and the state callback. After that, setters apply at once. The sheet's
 * BottomSheetBehavior is looked up in the window by its id and cached on first success.
 */
package com.app.wkzx.ui.custom_view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.app.wkzx.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MyBottomSheetDialog extends BottomSheetDialog {
    /**
     * Set in onCreate; until then setters only store their value for onCreate to apply.
     */
    private boolean created;
    private Window dialogWindow;
    private BottomSheetBehavior sheetBehavior; // 此容器的属性对象
    /**
     * Window height in pixels; 0 or less leaves the window layout as it is.
     */
    private int dialogHeight;
    /**
     * Collapsed height passed to the behavior; 0 or less keeps the behavior's own peek height.
     */
    private int peekHeight;

    public MyBottomSheetDialog(@NonNull Context context) {
        super(context);
        dialogWindow = getWindow();
    }

    public MyBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        dialogWindow = getWindow();
    }

    public MyBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
        dialogWindow = getWindow();
    }

    public MyBottomSheetDialog(@NonNull Context context, int peekHeight, int dialogHeight) {
        this(context);
        this.peekHeight = peekHeight;
        this.dialogHeight = dialogHeight;
    }

    /**
     * 获取 sheetBehavior 参数对象，找不到容器时返回 null
     */
    private BottomSheetBehavior obtainBehavior() {
        if (sheetBehavior != null) {
            return sheetBehavior;
        }
        // While the window has no view with this id the method returns null, and since nothing is
        // cached the next call looks again.
        View bottomSheet = dialogWindow.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return null;
        }
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        return sheetBehavior;
    }

    private final BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // 隐藏的时候，关闭 dialog
                dismiss();
                // 重新设置为折叠状态
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    private void attachSheetCallback() {
        if (obtainBehavior() != null) {
            // Uses the field directly, because the obtainBehavior call in the condition has just
            // filled it.
            sheetBehavior.setBottomSheetCallback(sheetCallback);
        }
    }

    private void applyDialogHeight() {
        if (dialogHeight <= 0) {
            return;
        }
        // Full width, fixed height, anchored to the bottom: a dialogHeight of 800 gives an 800 px
        // tall window along the screen's bottom edge.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    private void applyPeekHeight() {
        if (peekHeight <= 0) {
            return;
        }
        if (obtainBehavior() != null) {
            sheetBehavior.setPeekHeight(peekHeight);
        }
    }

    public void setDialogHeight(int height) {
        this.dialogHeight = height;
        if (created) {
            applyDialogHeight();
        }
    }

    public void setPeekHeight(int height) {
        this.peekHeight = height;
        if (created) {
            applyPeekHeight();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        // Each step is skipped on its own when its value is not positive or, for the behavior
        // steps, when the sheet view is not found.
        applyPeekHeight();
        applyDialogHeight();
        attachSheetCallback();
    }

    public void setDraggable(boolean draggable) {
    }
}
