/*
 * Single callback telling the implementing view to stop refreshing.
 */
package com.app.wkzx.view;

public interface RefreshView {
    void stopRefresh();
}
