/*
 * Declares two chapter-video calls, both reporting to a ChapterVideoView: queueing a chapter
 * item's video for download, and loading a chapter item's video details.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.presenter.ChapterVideoView;

public interface CourseChapterApi {

    void downloadChapterVideo(ChapterVideoView view, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean);

    void loadChapterVideo(ChapterVideoView view, int position, int courseId, int itemId, int id, Context context);
}
