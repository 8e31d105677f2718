/*
 * Connects a course-teacher screen to a TeacherFollowLoader. Three request methods forward string
 * or id arguments to chapter loads on the model. Results come back as teacher lists, follow-status
 * lists or a signal that the view shows as onFollowSuccess. onDestroy sets the view to null, and
 * each relay checks it first.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.CourseApi3;
import com.app.wkzx.api.TeacherFollowLoader;
import com.app.wkzx.bean.CourseTeacherBean;
import com.app.wkzx.bean.FollowStatusBean;
import com.app.wkzx.view.CourseTeacherView;

import java.util.List;

public class TeacherPresenter implements ExamCourseRequests, TeacherView {
    private CourseTeacherView view;
    private CourseApi3 model;


    public TeacherPresenter(CourseTeacherView view) {
        this.view = view;
        this.model = new TeacherFollowLoader();
    }

    @Override
    public void requestCourse(String chapterListBean, Context context) {
        model.loadChapters(this, chapterListBean, context);
    }

    @Override
    public void requestChapter(String chapterPlayUrl, int userId, Context context) {
        // chapterPlayUrl and userId go to loadChapterPage in that order, with this presenter
        // first.
        model.loadChapterPage(this, chapterPlayUrl, userId, context);
    }

    /**
     * A loading signal is passed to the view as onFollowSuccess.
     */
    @Override
    public void showLoading() {
        if (view != null) {
            view.onFollowSuccess();
        }
    }


    @Override
    public void showFollowStatus(List<FollowStatusBean.DataBean> followList) {
        if (view != null) {
            view.showFollowStatus(followList);
        }
    }

    @Override
    public void showTeachers(List<CourseTeacherBean.DataBean> teacherList) {
        if (view != null) {
            view.showTeachers(teacherList);
        }
    }

    @Override
    public void requestRecord(String chapterListBean, Context context) {
        model.loadChapterDetail(this, chapterListBean, context);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

}
