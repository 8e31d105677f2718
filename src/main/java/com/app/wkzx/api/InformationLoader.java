/*
 * Fetches three parts of the question bank tab with OkGo GET requests and hands the parsed Gson
 * beans to an ExamAnswerCallback. Each request is tagged with the simple class name of the calling
 * context, so all requests of one screen share a tag. Results reach the view only through its show
 * methods. A reply that fails to parse, or lacks the expected fields, is caught inside the
 * callback, and the view hears nothing.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.SingleBannerBean;
import com.app.wkzx.bean.TypeListBean;
import com.app.wkzx.presenter.ExamAnswerCallback;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

/**
 * Question bank tab: exam types, the banner advertise and the subject's question bank packages.
 * Each method sends one GET and reports only through ExamAnswerCallback.
 */
public class InformationLoader implements ExamAnswerSource {

    //考试类型标签
    @Override
    public void loadExamTypes(final ExamAnswerCallback view, int isVip, Context context) {
        // is_vip is forwarded as given, and the parsed type list goes to showTypes unchanged.
        OkGo.<String>get("https://api.course.example/mv1/exam/types").tag(context.getClass().getSimpleName())
                .params("is_vip", isVip)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            TypeListBean typeListBean = new Gson().fromJson(data, TypeListBean.class);
                            view.showTypes(typeListBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    //广告图: only the first element of the list is shown; its url is the link the banner opens
    @Override
    public void loadBanner(final ExamAnswerCallback view, int advertiseIds, Context context) {
        OkGo.<String>get("https://api.lessons.example/mv1/advertise/view").tag(context.getClass().getSimpleName())
                .params("advertise_ids", advertiseIds)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            SingleBannerBean bannerBean = new Gson().fromJson(data, SingleBannerBean.class);
                            // get(0) throws when data is absent or the list is empty. The catch
                            // below takes it, so the banner is then never set.
                            view.showResult(bannerBean.getData().get(0).getImg(), bannerBean.getData().get(0).getUrl());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    //题库套餐列表; showEmpty follows the rows of the last page
    @Override
    public void loadTypeList(final ExamAnswerCallback view, String subjectId, final int page, Context context) {
        // page is final so the callback can compare it with pageCount after the reply arrives.
        OkGo.<String>get("https://api.course.example/mv1/class-room/exam").tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .params("page", page)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            InformationBean informationBean = new Gson().fromJson(data, InformationBean.class);
                            view.showInformation(informationBean.getData().getList());
                            // With pageCount 3, pages 1 and 2 only add rows, while page 3 or any
                            // later page adds its rows and then calls showEmpty. A pageCount of 0
                            // makes every page, page 1 included, count as the last.
                            if (page >= informationBean.getData().getPagination().getPageCount()) {
                                view.showEmpty();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                        // A failed request ends in showLoading rather than showEmpty, whatever the
                        // page.
                        view.showLoading();
                    }
                });
    }
}
