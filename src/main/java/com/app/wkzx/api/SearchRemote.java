/*
 * Runs a search for one result type and page and passes the matching list to a SearchResultView.
 * The request carries subject, page, type and keyword. The type string decides which bean the
 * response is parsed into and which view method receives the list. Each branch also compares the
 * page with that type's page count and calls showEmpty on the last page.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SearchArticleListBean;
import com.app.wkzx.bean.SearchCourseListBean;
import com.app.wkzx.bean.SearchExamBean;
import com.app.wkzx.bean.SearchTeacherBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.SearchResultView;
import com.google.gson.Gson;

/**
 * Implements PaymentApi, whose submitPayment method carries the search request.
 */
public class SearchRemote implements PaymentApi {


    @Override
    public void submitPayment(SearchResultView view, String subject_id, String type, int page, String keyword, Context context) {

        // Every type uses the same endpoint; only the type parameter changes the shape of the
        // response.
        com.lzy.okgo.OkGo.<String>get("https://api.edu-service.example/mv1/default/search")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subject_id)
                .params("page", page)
                .params("type", type)
                .params("keyword", keyword)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            // type is compared against article, course, exam, teacher and goods in
                            // turn; any other value parses nothing and makes no view call.
                            if (type.equals("article")) {
                                SearchArticleListBean searchArticleListBean = gsonHelper.fromJson(data, SearchArticleListBean.class);
                                // Article results sit under data.article_list, and each of the
                                // first four types nests its list and pagination under its own
                                // key.
                                view.showArticles(searchArticleListBean.getData().getArticle_list().getList());
                                // With page 2 and a pageCount of 2, the articles are shown and
                                // showEmpty follows; page 1 of 2 only shows them.
                                if (page >= searchArticleListBean.getData().getArticle_list().getPagination().getPageCount()) {
                                    view.showEmpty();
                                }
                            } else if (type.equals("course")) {
                                SearchCourseListBean searchCourseListBean = gsonHelper.fromJson(data, SearchCourseListBean.class);
                                view.showCourses(searchCourseListBean.getData().getCourse_list().getList());
                                if (page >= searchCourseListBean.getData().getCourse_list().getPagination().getPageCount()) {
                                    view.showEmpty();
                                }
                            } else if (type.equals("exam")) {
                                SearchExamBean searchExamBean = gsonHelper.fromJson(data, SearchExamBean.class);
                                view.showExams(searchExamBean.getData().getExam_list().getList());
                                if (page >= searchExamBean.getData().getExam_list().getPagination().getPageCount()) {
                                    view.showEmpty();
                                }
                            } else if (type.equals("teacher")) {
                                SearchTeacherBean searchTeacherBean = gsonHelper.fromJson(data, SearchTeacherBean.class);
                                view.showTeachers(searchTeacherBean.getData().getTeacher_list().getList());
                                if (page >= searchTeacherBean.getData().getTeacher_list().getPagination().getPageCount()) {
                                    view.showEmpty();
                                }
                            } else if (type.equals("goods")) {
                                Gson gsonHelper2 = new Gson();
                                GoodsBean goodsBean = gsonHelper2.fromJson(data, GoodsBean.class);
                                // Goods results differ: their list and pagination sit directly
                                // under data rather than under a per-type key.
                                view.showGoods(goodsBean.getData().getList());
                                if (page >= goodsBean.getData().getPagination().getPageCount()) {
                                    view.showEmpty();
                                }
                            }
                        } catch (Exception e) {
                            // Any exception during parsing, or while calling the view, lands here
                            // and calls showLoading.
                            view.showLoading();

                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
