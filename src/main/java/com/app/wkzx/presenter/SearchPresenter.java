/*
 * Connects a SearchView to a SearchRepo. loadSearchResults passes its five search values and this
 * presenter to search. Results come back through one method per result kind (goods, teachers,
 * courses, articles, exams), and each is forwarded unchanged to the same-named view method. Two
 * signals are renamed: showEmpty becomes showNoMore and showError becomes showNoResult. Every
 * reply checks contractView, so replies after onDestroy are ignored.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamRecordSource;
import com.app.wkzx.api.SearchRepo;
import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SearchArticleListBean;
import com.app.wkzx.bean.SearchCourseListBean;
import com.app.wkzx.bean.SearchExamBean;
import com.app.wkzx.bean.SearchTeacherBean;
import com.app.wkzx.view.SearchView;

import java.util.List;

public class SearchPresenter implements SearchResultPresenter,ExamRecordCallback {

    /**
     * Typed as ExamRecordSource but holds a SearchRepo; this presenter never replaces it after
     * construction.
     */
    private ExamRecordSource model;
    /**
     * Null after onDestroy; each reply method checks it before forwarding.
     */
    private SearchView contractView;

    public SearchPresenter(SearchView view) {
        this.contractView = view;
        model = new SearchRepo();
    }

    @Override
    public void loadSearchResults(String key, String filter, int type, String keyword, Context context) {
        model.search(this,key,filter,type,keyword,context);
    }

    @Override
    public void showEmpty() {
        if (contractView != null) {
            contractView.showNoMore();
        }
    }

    @Override
    public void showGoods(List<GoodsBean.DataBean.ListBean> list) {
        if (contractView != null) {
            contractView.showGoods(list);
        }
    }

    @Override
    public void showTeachers(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> list) {
        if (contractView != null) {
            contractView.showTeachers(list);
        }
    }

    @Override
    public void showCourses(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> list) {
        if (contractView != null) {
            contractView.showCourses(list);
        }
    }

    @Override
    public void showArticles(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> list) {
        if (contractView != null) {
            contractView.showArticles(list);
        }
    }

    @Override
    public void showExams(List<SearchExamBean.DataBean.ExamListBean.ListBean> list) {
        if (contractView != null) {
            contractView.showExams(list);
        }
    }

    @Override
    public void showError() {
        if (contractView != null) {
            contractView.showNoResult();
        }
    }

    @Override
    public void onDestroy() {
        contractView = null;
    }
}
