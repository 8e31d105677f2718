/*
 * Single callback telling the implementing view to hide its loading indicator.
 */
package com.app.wkzx.view;

public interface LoadingDialogView {
    void hideLoading();
}
