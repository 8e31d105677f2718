/*
 * Single callback telling the implementing view to hide its progress indicator.
 */
package com.app.wkzx.view;

public interface ProgressView {
    void hideProgress();
}
