/*
 * Feeds a live-subject screen from a SubjectRemote. loadCoursePlayer asks the model for data with
 * only a context. loadCourseProgress asks for one page of a category and passes a token along.
 * Results come back as subject lists, live lists or an empty signal, and each is relayed to
 * LiveSubjectView while the view is attached; onDestroy detaches it.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ClassRoomSource;
import com.app.wkzx.api.SubjectRemote;
import com.app.wkzx.bean.LiveListBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.view.LiveSubjectView;

import java.util.List;

public class CurriculumPresenter2 implements CoursePlayerPresenter, CourseListView4 {
    private ClassRoomSource model;
    private LiveSubjectView view;


    public CurriculumPresenter2(LiveSubjectView view) {
        this.view = view;
        this.model = new SubjectRemote();
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> subjectBeans) {
        if (view != null) {
            view.showSubjects(subjectBeans);
        }
    }

    /**
     * An empty result is reported through showNoMore rather than a separate empty method.
     */
    @Override
    public void showEmpty() {
        if (view != null) {
            view.showNoMore();
        }
    }

    @Override
    public void showLiveList(List<LiveListBean.DataBean.ListBean> curriculums) {
        if (view != null) {
            view.showLiveSubjects(curriculums);
        }
    }

    @Override
    public void loadCoursePlayer(Context context) {
        model.loadClassRoomInfo(this, context);
    }

    /**
     * The token is passed on as is, and pageNum and cateId are not checked here, so zero or
     * negative values reach the model.
     */
    @Override
    public void loadCourseProgress(int pageNum, int cateId, String TOKEN, Context context) {
        model.loadClassRooms(this, pageNum, cateId, TOKEN, context);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
