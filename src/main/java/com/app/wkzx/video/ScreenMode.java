package com.app.wkzx.video;

/**
 * Small: the player sits in the page (portrait). Full: the player fills the screen (landscape).
 */
public enum ScreenMode {
    Small,
    Full
}
