/*
 * Single callback asking the implementing view to dismiss its dialog.
 */
package com.app.wkzx.view;

public interface DialogView {
    void dismissDialog();
}
