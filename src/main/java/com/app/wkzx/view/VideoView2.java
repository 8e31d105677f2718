/*
 * Callbacks for a video course screen: loading and error states, a raw URL, combo and course
 * details, part-course data, watch records, last-watched data, playback, buy status and video end.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.ComboDetailBean;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.LastWatchVideoBean;
import com.app.wkzx.bean.PartCourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.wkzx.bean.VideoRecordBean;

import java.util.List;

public interface VideoView2 {
    void showLoading();
    void showError(String msg);
    void showVideoUrl(String url);
    void showComboDetail(ComboDetailBean result);
    /**
     * Receives the same ComboDetailBean type as showComboDetail.
     */
    void showComboPrice(ComboDetailBean result);
    void showCourseDetails(CourseDetailsBean.DataBean result);
    void showPartCourse(PartCourseDetailsBean.DataBean result);
    void showRecords(List<VideoRecordBean.DataBean> list);
    void showLastWatch(LastWatchVideoBean.DataBean data);
    void playVideo(VideoBean videoBean, boolean isContinue);
    void showBuyStatus(int i);
    void onVideoEnd();
}
