/*
 * Loads subjects and a paged question-bank list from a QuestionBankApi model and forwards them to
 * a view. refreshVideo calls loadSubjects, and showVideoDownload calls loadClassRoomExams with
 * page and size. The SubjectBean list goes to showSubjects and the MyQuestionBankBean list goes to
 * showQuestionBanks, only while a view is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.QuestionBankApi;
import com.app.wkzx.api.QuestionBankCallback;
import com.app.wkzx.bean.MyQuestionBankBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.view.QuestionBankView;

import java.util.List;

/**
 * 题库
 */

public class QuestionBankPresenter3 implements CourseVideoView,com.app.wkzx.presenter.QuestionBankView {

    /**
     * The simple name QuestionBankView here is the imported com.app.wkzx.view type; the same-named
     * interface in this package is the one written out in full in the implements clause.
     */
    private QuestionBankView view;
    private QuestionBankCallback model;

    public QuestionBankPresenter3(QuestionBankView view) {
        this.view = view;
        model=new QuestionBankApi();
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> subjects) {
        if (view != null) {
            view.showSubjects(subjects);
        }
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void showQuestions(List<MyQuestionBankBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showQuestionBanks(list);
        }
    }

    /**
     * size stays a String and is passed on together with page to loadClassRoomExams.
     */
    @Override
    public void showVideoDownload(int page,String size, Context context) {
        model.loadClassRoomExams(this,page,size,context);
    }

    @Override
    public void refreshVideo(Context context) {
        model.loadSubjects(this,context);
    }

    /**
     * Clearing the view turns the three display callbacks into no-ops; the model and request
     * methods stay usable.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
