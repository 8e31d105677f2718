/*
 * Sits between one video and course screen and a ClassroomRequest. Each load method forwards its
 * arguments to one model call, passing this presenter as the first argument. Each show method
 * relays a result to one VideoView2 method. The view is the only mutable state. onDestroy sets it
 * to null and every relay checks for null first, so results that arrive after teardown are dropped
 * instead of touching a destroyed screen.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ClassroomRequest;
import com.app.wkzx.bean.ComboDetailBean;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.LastWatchVideoBean;
import com.app.wkzx.bean.PartCourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.wkzx.bean.VideoRecordBean;
import com.app.wkzx.view.VideoView2;

import java.util.List;

public class CourseDetailPresenter implements CourseDetailPresenterContract, VideoPlayView {
    /**
     * Created once in the constructor and never replaced, so every request from this presenter
     * goes through the same ClassroomRequest instance.
     */
    private ClassroomRequest model;
    /**
     * Set to null by onDestroy; every relay reads it behind a null check.
     */
    private VideoView2 view;


    /**
     * A null view is accepted; relays then do nothing, while loads still go to the model.
     */
    public CourseDetailPresenter(VideoView2 view) {
        this.view = view;
        this.model = new ClassroomRequest();
    }

    @Override
    public void showPartCourse(PartCourseDetailsBean.DataBean detailBean) {
        if (view != null) {
            view.showPartCourse(detailBean);
        }
    }

    @Override
    public void loadPartCourse(int userId, Context context) {
        model.loadClassroomInfo(this, userId, context);
    }


    /**
     * A no-record result is reported to the view as onVideoEnd, not as a separate empty state.
     */
    @Override
    public void showNoRecord() {
        if (view != null) {
            view.onVideoEnd();
        }
    }

    @Override
    public void showComboDetail(ComboDetailBean detailBean) {
        if (view != null) {
            view.showComboDetail(detailBean);
        }
    }

    @Override
    public void loadCourseVideos(int chapterStudyId, int status, int courseId, int chapterId, Context context, boolean VIP) {
        model.loadChapter(this, chapterStudyId, status, courseId, chapterId, context, VIP);
    }

    /**
     * Passes the course id to the model's addToCart, with this presenter as the first argument.
     */
    @Override
    public void loadCourseInfo(int courseId, Context context) {
        model.addToCart(this, courseId, context);
    }

    /**
     * The exam id is passed as a double, unlike the int ids, and goes on unchanged with the status
     * flags in the same order.
     */
    @Override
    public void saveWatchProgress(int userId, int status, int examStatus, int priceSign, double examId, Context context) {
        model.saveDuration(this, userId, status, examStatus, priceSign, examId, context);
    }

    @Override
    public void showError(String message) {
        if (view != null) {
            view.showError(message);
        }
    }

    @Override
    public void showVideo(VideoBean videoBean, boolean patchwork) {
        if (view != null) {
            view.playVideo(videoBean, patchwork);
        }
    }

    @Override
    public void loadCourseRecords(String userId, Context context) {
        model.loadComboView(this, userId, context);
    }

    @Override
    public void loadCourseTeachers(int userId, Context context) {
        model.loadBuyStatus(this, userId, context);
    }

    @Override
    public void showRecords(List<VideoRecordBean.DataBean> recordBeans) {
        if (view != null) {
            view.showRecords(recordBeans);
        }
    }

    /**
     * Messages go to showVideoUrl, so the string given here is what the view receives as a video
     * URL.
     */
    @Override
    public void showMessage(String message) {
        if (view != null) {
            view.showVideoUrl(message);
        }
    }

    /**
     * The percent goes to showBuyStatus without a range check, so a value such as 150 arrives
     * unchanged.
     */
    @Override
    public void showProgress(int percent) {
        if (view != null) {
            view.showBuyStatus(percent);
        }
    }

    @Override
    public void loadCourseDetail(int userId, int courseId, int status, int numberType, Context context) {
        model.loadRecord(this, userId, courseId, status, numberType, context);
    }

    @Override
    public void loadCourseChapters(int userId, Context context) {
        model.loadClassroomView(this, userId, context);
    }


    /**
     * An empty result calls showLoading on the view.
     */
    @Override
    public void showEmpty() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void showLastWatch(LastWatchVideoBean.DataBean videoBeans) {
        if (view != null) {
            view.showLastWatch(videoBeans);
        }
    }


    /**
     * Only detaches the view. Requests already sent to the model are not cancelled here, and their
     * later results are ignored by the null checks.
     */
    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void showCourseDetails(CourseDetailsBean.DataBean detailBeans) {
        if (view != null) {
            view.showCourseDetails(detailBeans);
        }
    }

    @Override
    public void loadCourseVideo(int userId, Context context) {
        model.loadLastRecord(this, userId, context);
    }

    @Override
    public void loadCourseAudio(int courseId, Context context) {
        model.loadRecordList(this, courseId, context);
    }
}
