/*
 * View callbacks for hiding loading, showing toast and error text, and setting favorite, enabled
 * and visible states.
 */
package com.app.wkzx.presenter;

public interface SettingsView {
    void hideLoading();
    void showToast(String message);
    void setFavorite(boolean isF);
    void showErrorMessage(String content);
    void setEnabledState(boolean b);
    void setVisibleState(boolean b);
}
