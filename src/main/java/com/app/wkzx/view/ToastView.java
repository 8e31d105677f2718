/*
 * Single callback telling the implementing view to dismiss its toast.
 */
package com.app.wkzx.view;

public interface ToastView {
    void dismissToast();
}
