/*
 * Covers a teacher's page, sending each result to an ExamDetailView: live status, a follow request
 * with a handle value, profile details, and follow status. The methods keep the ExamDetailCallback
 * names: showExamStatus fetches live status, showExamPage posts the follow request, showExamDetail
 * loads the profile and showExamError checks follow status. Each method sends its own request and
 * shares no state with the others.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.FollowStatusBean;
import com.app.wkzx.bean.TeacherDetailsBean;
import com.app.wkzx.bean.TeacherLiveStatusBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ExamDetailView;
import com.google.gson.Gson;

/**
 * The class holds no fields, so one instance can serve any number of calls.
 */
public class TeacherRemote implements ExamDetailCallback {


    @Override
    public void showExamStatus(ExamDetailView view, String teacherId, Context context) {
        // Live status is requested from the class-room live endpoint by teacher id.
        com.lzy.okgo.OkGo.<String>get("https://api.edu-service.example/mv1/class-room/live")
                .tag(context.getClass().getSimpleName())
                .params("teacher_id", teacherId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        Gson gsonHelper = new Gson();
                        try {
                            TeacherLiveStatusBean teacherLiveStatusBean = gsonHelper.fromJson(data, TeacherLiveStatusBean.class);
                            // The boolean live flag goes to showFavoriteStatus.
                            view.showFavoriteStatus(teacherLiveStatusBean.getData().isLive_status());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    public void showExamPage(ExamDetailView view, String teacherId, int type, Context context) {
        // This is a POST with followed_id set to the teacher and handle set to the type argument;
        // the response body is not read.
        com.lzy.okgo.OkGo.<String>post("https://api.edu-service.example/mv1/teacher/follow")
                .tag(context.getClass().getSimpleName())
                .params("followed_id", teacherId)
                .params("handle", type)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        // Success only calls showLoading on the view.
                        view.showLoading();

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    public void showExamDetail(ExamDetailView view, String teacherId, Context context) {

        com.lzy.okgo.OkGo.<String>get("https://api.edu-service.example/mv1/teacher/new-view")
                .tag(context.getClass().getSimpleName())
                .params("teacher_id", teacherId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            // Profile details are parsed into TeacherDetailsBean, and only its
                            // data part is passed on.
                            TeacherDetailsBean teacherDetailsBean = gsonHelper.fromJson(data, TeacherDetailsBean.class);
                            view.showTeacherDetail(teacherDetailsBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    @Override
    public void showExamError(ExamDetailView view, String teacherId, Context context) {

        com.lzy.okgo.OkGo.<String>get("https://api.edu-service.example/mv1/teacher/follow-status")
                .tag(context.getClass().getSimpleName())
                .params("followed_id", teacherId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        Gson gsonHelper = new Gson();
                        try {
                            FollowStatusBean followStatusBean = gsonHelper.fromJson(data, FollowStatusBean.class);
                            // Follow status is taken from the size of the data list: one or more
                            // entries means followed, and an empty list means not followed.
                            if (followStatusBean.getData().size() > 0) {
                                view.showFollowStatus(true);
                            } else {
                                view.showFollowStatus(false);
                            }
                        } catch (Exception e) {
                            // A parse failure, including a null data list, reports not followed
                            // rather than leaving the view without an answer.
                            view.showFollowStatus(false);
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
