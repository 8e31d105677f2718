/*
 * Runs a search through a SearchRemote model and fans the results out by kind to a view.
 * requestSearch passes its four query values and this presenter to submitPayment. Teacher, goods,
 * exam, course and article lists each arrive through their own SearchResultView callback, which
 * calls one matching view method. Two more callbacks cover the empty and loading states, and every
 * callback checks that a view is still attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.PaymentApi;
import com.app.wkzx.api.SearchRemote;
import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SearchArticleListBean;
import com.app.wkzx.bean.SearchCourseListBean;
import com.app.wkzx.bean.SearchExamBean;
import com.app.wkzx.bean.SearchTeacherBean;

import java.util.List;

/**
 * 搜索
 */

public class SearchPresenter2 implements SearchRequests,SearchResultView {

    /**
     * This field's type comes from the view package, while the SearchResultView in the implements
     * clause is the interface of this package, which is why this one is written with its full
     * name.
     */
    private com.app.wkzx.view.SearchResultView view;
    private PaymentApi model;

    public SearchPresenter2(com.app.wkzx.view.SearchResultView view) {
        this.view = view;
        model=new SearchRemote();
    }

    @Override
    public void showTeachers(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> data) {
        if (view != null) {
            view.showTeacherResults(data);
        }
    }

    /**
     * The interface names the third and fourth parameters type and categoryId; here they are named
     * page and filter, and they are handed to submitPayment in that position.
     */
    @Override
    public void requestSearch( String keyword,  String sort,  int page,  String filter,  Context context) {
        model.submitPayment(this,keyword,sort,page,filter,context);
    }

    @Override
    public void showGoods(List<GoodsBean.DataBean.ListBean> data) {
        if (view != null) {
            view.showGoodsResults(data);
        }
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void showLoading() {
        if (view != null) {
            view.showSearchEmpty();
        }
    }

    @Override
    public void showExams(List<SearchExamBean.DataBean.ExamListBean.ListBean> data) {
        if (view != null) {
            view.showExamResults(data);
        }
    }

    @Override
    public void showCourses(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> data) {
        if (view != null) {
            view.showCourseResults(data);
        }
    }

    /**
     * With the view gone, every one of the seven result callbacks returns without effect, while
     * requestSearch still reaches the model.
     */
    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void showArticles(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> data) {
        if (view != null) {
            view.showArticleResults(data);
        }
    }
}
