package com.app.wkzx.presenter;

import com.app.wkzx.bean.VideoBean;

/**
 * Result of a chapter video request.
 */
public interface ChapterVideoView {
    void showVideo(VideoBean video);
}
