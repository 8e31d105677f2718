/*
 * Drives a teacher detail screen through a TeacherRemote model with four requests: the teacher by
 * id, that teacher's courses by id and page, articles by id, and a follow request by teacher id.
 * Each request passes this presenter. The ExamDetailView callbacks deliver the detail bean and two
 * boolean flags to a TeacherDetailsView, and each callback is guarded by a null check.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamDetailCallback;
import com.app.wkzx.api.TeacherRemote;
import com.app.wkzx.bean.TeacherDetailsBean;
import com.app.wkzx.view.TeacherDetailsView;

/**
 * 老师详情
 */

public class TeacherDetailsPresenter implements TeacherIntroducePresenter, ExamDetailView {

    private TeacherDetailsView view;
    private ExamDetailCallback model;

    public TeacherDetailsPresenter(TeacherDetailsView view) {
        this.view = view;
        model=new TeacherRemote();
    }

    /**
     * Routed to the model's showExamError with the id and Context.
     */
    @Override
    public void requestTeacher(String id, Context context) {
        model.showExamError(this,id,context);
    }

    /**
     * Routed to showExamPage; page is passed as given, with no range check here.
     */
    @Override
    public void requestTeacherCourses( String id,  int page,  Context context) {
        model.showExamPage(this,id,page,context);
    }

    @Override
    public void requestTeacherArticles(String id, Context context) {
        model.showExamStatus(this, id, context);
    }

    @Override
    public void showLoading() {
        if (view != null) {
            view.showTeacherEmpty();
        }
    }

    @Override
    public void showTeacherDetail(TeacherDetailsBean.DataBean data) {
        if (view != null) {
            view.showTeacherDetails(data);
        }
    }
    /**
     * The isFavorited flag is passed straight to the view's setFavorited.
     */
    @Override
    public void showFollowStatus(boolean isFavorited) {
        if (view != null) {
            view.setFavorited(isFavorited);
        }
    }

    /**
     * Routed to showExamDetail with the teacher id; the outcome is reported back through the flag
     * callbacks.
     */
    @Override
    public void requestFollow(String teacherId, Context context) {
        model.showExamDetail(this, teacherId, context);
    }

    /**
     * The isFollowed flag is passed straight to the view's setFollowed.
     */
    @Override
    public void showFavoriteStatus(boolean isFollowed) {
        if (view != null) {
            view.setFollowed(isFollowed);
        }
    }

    /**
     * Drops the view so that late results are ignored; the TeacherRemote stays, so the request
     * methods still work.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
