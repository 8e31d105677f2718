package com.app.wkzx.utils;

/** Asks MainActivity to show the bottom tab at this index (0 home ... 4 mine). */
public class TabSwitchEvent {

    private final int tabIndex;

    public TabSwitchEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
