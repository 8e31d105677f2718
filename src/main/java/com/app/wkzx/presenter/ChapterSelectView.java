/*
 * Callback through which a loaded VideoBean is handed over for display.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.VideoBean;

public interface ChapterSelectView {

    void showVideo(VideoBean videoBean);
}
