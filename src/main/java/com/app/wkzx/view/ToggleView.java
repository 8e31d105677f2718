/*
 * Callbacks for a registration result flag and an auto-play flag.
 */
package com.app.wkzx.view;

public interface ToggleView {
    void onRegisterResult(boolean success);
    void setAutoPlay(boolean isAuto);
}
