/*
 * Single callback that hands a VideoBean to the implementing view.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.VideoBean;

public interface VideoPlayView {
    void showVideo(VideoBean videoBean);
}
