/*
 * Calls the teacher follow endpoints through OkGo for a TeacherView. There is a GET for the follow
 * status of several teachers, a POST that follows or unfollows one teacher, and a GET for a class
 * room's teachers. The three calls keep no state and are independent of one another, and each is
 * tagged with the caller's class name. Errors are not passed on, so the view hears nothing when a
 * request fails or its reply does not parse.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.CourseTeacherBean;
import com.app.wkzx.bean.FollowStatusBean;
import com.app.wkzx.presenter.TeacherView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

/**
 * Teachers of a class room and following them: the follow status of a list of teacher ids, follow
 * or unfollow one teacher (showLoading reports success), and the class room's teacher list.
 */
public class TeacherFollowLoader implements CourseApi3 {

    //关注状态: teacherIds is a comma-separated id list
    @Override
    public void loadChapters(final TeacherView view, String teacherIds, Context context) {
        // The same followed_id parameter carries the whole comma-separated list here and a single
        // id in loadChapterPage.
        OkGo.<String>get("https://api.edu-service.example/mv1/teacher/follow-status")
                .tag(context.getClass().getSimpleName())
                .params("followed_id", teacherIds)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            FollowStatusBean followStatusBean = new Gson().fromJson(data, FollowStatusBean.class);
                            view.showFollowStatus(followStatusBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    //关注 (handle 1) / 取消关注 (handle 0)
    @Override
    public void loadChapterPage(final TeacherView view, String teacherId, int handle, Context context) {
        // This is a POST, unlike the two reads. The reply body is not read, so showLoading is the
        // view's only sign that the change went through.
        OkGo.<String>post("https://api.edu-service.example/mv1/teacher/follow")
                .tag(context.getClass().getSimpleName())
                .params("followed_id", teacherId)
                .params("handle", handle)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        view.showLoading();
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    //课件老师
    @Override
    public void loadChapterDetail(final TeacherView view, String classroomId, Context context) {
        OkGo.<String>get("https://api.edu-service.example/mv1/class-room/teachers")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            // The parsed teacher list goes to showTeachers as it is. A failed
                            // parse leaves the view's list untouched.
                            CourseTeacherBean courseTeacherBean = new Gson().fromJson(data, CourseTeacherBean.class);
                            view.showTeachers(courseTeacherBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }
}
