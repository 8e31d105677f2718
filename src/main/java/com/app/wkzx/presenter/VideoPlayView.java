package com.app.wkzx.presenter;

import com.app.wkzx.bean.ComboDetailBean;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.LastWatchVideoBean;
import com.app.wkzx.bean.PartCourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.wkzx.bean.VideoRecordBean;

import java.util.List;

/**
 * 视频播放界面
 */

public interface VideoPlayView {

    /**
     * 显示课程详情
     * @param courseDetails
     */
    void showCourseDetails(CourseDetailsBean.DataBean courseDetails);

    /**
     * 显示部分课程详细信息
     * @param details
     */
    void showPartCourse(PartCourseDetailsBean.DataBean details);

    /**
     * 显示最后观看的视频
     * @param data
     */
    void showLastWatch(LastWatchVideoBean.DataBean data);

    /**
     * 显示空界面
     */
    void showEmpty();

    /**
     * 显示进度
     * @param total
     */
    void showProgress(int total);

    /**
     * 显示消息
     * @param url
     */
    void showMessage(String url);

    /**
     * 显示视频记录
     * @param data
     */
    void showRecords(List<VideoRecordBean.DataBean> data);

    /**
     * 显示视频
     * @param bean
     */
    void showVideo(VideoBean bean, boolean isPlay);

    /**
     * 显示套餐详情
     * @param data
     */
    void showComboDetail(ComboDetailBean data);

    /**
     * 显示没有记录
     */
    void showNoRecord();

    /**
     * 显示错误信息
     * @param url
     */
    void showError(String url);
}
