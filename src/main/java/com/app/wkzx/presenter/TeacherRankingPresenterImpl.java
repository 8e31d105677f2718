/*
 * Connects a teacher ranking screen to a TeacherListApi model. Each load method passes this
 * object, the page and the page size to the model: loadTeacherRanking through loadRecord, and
 * loadRankingPage through removeRecord. The model answers through showEmpty or
 * showRankingTeachers, which forward to the view's showEmpty and showRankings. After onDestroy
 * clears the view, those answers are dropped.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.RecordApi;
import com.app.wkzx.api.TeacherListApi;
import com.app.wkzx.bean.RankingTeacherBean;

import java.util.List;

public class TeacherRankingPresenterImpl implements TeacherPresenter2, RankingTeacherView {
    private com.app.wkzx.view.RankingTeacherView view;

    private RecordApi model;

    public TeacherRankingPresenterImpl(com.app.wkzx.view.RankingTeacherView view) {
        this.view = view;
        model = new TeacherListApi();
    }

    @Override
    public void loadTeacherRanking(int page, int pageSize, Context context) {
        model.loadRecord(this,page,pageSize,context);
    }
    @Override
    public void loadRankingPage(int page, int pageSize, Context context) {
        model.removeRecord(this,page,pageSize,context);
    }


    @Override
    public void showEmpty() {
        if (view != null) {
            view.showEmpty();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void showRankingTeachers(List<RankingTeacherBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showRankings(list);
        }
    }
}
