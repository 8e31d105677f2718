/*
 * Callback interface that passes an AliyunVodPlayerView theme value to whoever implements it.
 */
package com.app.wkzx.player;

import com.app.wkzx.video.AliyunVodPlayerView;

public interface PlayerThemeListener {

    void setTheme(AliyunVodPlayerView.Theme theme);

}
