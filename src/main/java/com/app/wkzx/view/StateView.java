/*
 * Callbacks that toggle the enabled, refreshing and loading flags, show a tip or an error, and
 * dismiss.
 */
package com.app.wkzx.view;

public interface StateView {
    void setEnabled(boolean isEnabled);
    void setRefreshing(boolean isRefreshing);
    void setLoadingState(boolean isState);
    void showTip(String msg);
    void showError(String msg);
    void dismiss();
}
