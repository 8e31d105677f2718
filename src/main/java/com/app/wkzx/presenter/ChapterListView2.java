package com.app.wkzx.presenter;

import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.VideoBean;

import java.util.ArrayList;

/**
 * Lesson sheet: the chapters of one course, and a lesson's video data.
 */
public interface ChapterListView2 {
    void onChaptersLoaded(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapters);

    void onVideoData(VideoBean video);
}
