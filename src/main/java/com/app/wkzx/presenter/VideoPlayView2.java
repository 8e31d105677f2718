/*
 * Callback contract for showing one video's data.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.VideoBean;

public interface VideoPlayView2 {
    void showVideo(VideoBean videoBeans);
}
