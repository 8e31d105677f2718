/*
 * Declares a single callback that delivers one whole VideoBean to display.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.VideoBean;

public interface VideoView {
    //显示视频
    void showVideo(VideoBean videoBean);
}
