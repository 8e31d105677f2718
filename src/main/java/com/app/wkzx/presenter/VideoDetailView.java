/*
 * Callback that receives a VideoBean for a video detail screen to display.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.VideoBean;

public interface VideoDetailView {

    void showVideo(VideoBean bean);
}
