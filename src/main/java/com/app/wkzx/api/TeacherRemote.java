package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.FollowStatusBean;
import com.app.wkzx.bean.TeacherDetailsBean;
import com.app.wkzx.bean.TeacherLiveStatusBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ExamDetailView;
import e.e.a.f_2;

/**
 * Teacher page calls: live status, follow toggling, details and follow status.
 */
public class TeacherRemote implements ExamDetailCallback {


    @Override
    public void showExamStatus(ExamDetailView view, String teacherId, Context context) {
        com.lzy.okgo.a.<String>h("https://api.edu-service.example/mv1/class-room/live")
                .s0(context.getClass().getSimpleName())
                .i0("teacher_id", teacherId)
                .F(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        f_2 gsonHelper = new f_2();
                        try {
                            TeacherLiveStatusBean teacherLiveStatusBean = gsonHelper.n(data, TeacherLiveStatusBean.class);
                            view.showStatus(teacherLiveStatusBean.getData().isLive_status());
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
        com.lzy.okgo.a.<String>w("https://api.edu-service.example/mv1/teacher/follow")
                .s0(context.getClass().getSimpleName())
                .i0("followed_id", teacherId)
                .g0("handle", type)
                .F(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        view.showFollowResult();

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    public void showExamDetail(ExamDetailView view, String teacherId, Context context) {

        com.lzy.okgo.a.<String>h("https://api.edu-service.example/mv1/teacher/new-view")
                .s0(context.getClass().getSimpleName())
                .i0("teacher_id", teacherId)
                .F(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        f_2 gsonHelper = new f_2();
                        try {
                            TeacherDetailsBean teacherDetailsBean = gsonHelper.n(data, TeacherDetailsBean.class);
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

        com.lzy.okgo.a.<String>h("https://api.edu-service.example/mv1/teacher/follow-status")
                .s0(context.getClass().getSimpleName())
                .i0("followed_id", teacherId)
                .F(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        f_2 gsonHelper = new f_2();
                        try {
                            FollowStatusBean followStatusBean = gsonHelper.n(data, FollowStatusBean.class);
                            // A non-empty data list means followed; an empty one means not
                            // followed.
                            if (followStatusBean.getData().size() > 0) {
                                view.showStatus(true);
                            } else {
                                view.showStatus(false);
                            }
                        } catch (Exception e) {
                            // A reply that fails to parse also counts as not followed, so the view
                            // always gets an answer when the request succeeds.
                            view.showStatus(false);
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
