/*
 * Implements ExamRecordSource with one GET search request whose type argument decides both the
 * query and how the body is parsed. The subject, page, type and search text go out as params. On
 * success, a switch picks one of five bean classes, sends that result's list to the matching show
 * method on the ExamRecordCallback, and calls showEmpty once the last page is reached. Any
 * exception during parsing or display ends in showError.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SearchArticleListBean;
import com.app.wkzx.bean.SearchCourseListBean;
import com.app.wkzx.bean.SearchExamBean;
import com.app.wkzx.bean.SearchTeacherBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ExamRecordCallback;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

public class SearchRepo implements ExamRecordSource {


    @Override
    public void search(ExamRecordCallback view,String subject_id, String type, int page, String group_code, Context context) {
        // The group_code argument is sent under the key keyword.
        OkGo.<String>get("https://backend.example/mv1/default/search")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subject_id)
                .params("page",page)
                .params("type",type)
                .params("keyword", group_code)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String body) {
                        Gson gsonHelper = new Gson();
                        try {
                            // Types outside the five cases match nothing, so the view gets no call
                            // at all. A null type throws inside the try and reaches showError.
                            switch (type){
                                case "article":
                                {
                                    SearchArticleListBean bean = gsonHelper.fromJson(body, SearchArticleListBean.class);
                                    // Article results sit one level deeper than goods, under
                                    // data.article_list, which holds both the list and its
                                    // pagination.
                                    view.showArticles(bean.getData().getArticle_list().getList());
                                    // Example: page 3 with a page count of 3 shows the articles
                                    // and then showEmpty. The other nested cases apply the same
                                    // rule to their own pagination.
                                    if (page >= bean.getData().getArticle_list().getPagination().getPageCount()) {
                                        view.showEmpty();
                                    }
                                    break;
                                }
                                case "course":
                                {
                                    SearchCourseListBean bean = gsonHelper.fromJson(body, SearchCourseListBean.class);
                                    view.showCourses(bean.getData().getCourse_list().getList());
                                    if (page >= bean.getData().getCourse_list().getPagination().getPageCount()) {
                                        view.showEmpty();
                                    }
                                    break;
                                }
                                case "exam":   {
                                    SearchExamBean bean = gsonHelper.fromJson(body, SearchExamBean.class);
                                    view.showExams(bean.getData().getExam_list().getList());
                                    if (page >= bean.getData().getExam_list().getPagination().getPageCount()) {
                                        view.showEmpty();
                                    }
                                    break;
                                }
                                case "teacher":   {
                                    SearchTeacherBean bean = gsonHelper.fromJson(body, SearchTeacherBean.class);
                                    view.showTeachers(bean.getData().getTeacher_list().getList());
                                    if (page >= bean.getData().getTeacher_list().getPagination().getPageCount()) {
                                        view.showEmpty();
                                    }
                                    break;
                                }
                                case "goods":  {
                                    // Goods results are read straight from data with no nested
                                    // list wrapper, and this case builds its own Gson instance
                                    // instead of using the shared one.
                                    GoodsBean bean = new Gson().fromJson(body, GoodsBean.class);
                                    view.showGoods(bean.getData().getList());
                                    if (page >= bean.getData().getPagination().getPageCount()) {
                                        view.showEmpty();
                                    }
                                    break;
                                }
                            }

                        } catch (Exception e) {
                            // Catches malformed JSON, null beans or missing nested fields from any
                            // case, unlike the other repositories here that stay silent on
                            // failure.
                            view.showError();
                        }
                    }

                    @Override
                    public void onDataError(String body) {
                    }
                });
    }
}
