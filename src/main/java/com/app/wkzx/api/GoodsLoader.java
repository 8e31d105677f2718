/*
 * Implements GoodsCallback with two OkGo GET requests parsed by Gson: one loads a page of goods
 * for a subject and flags the last page, the other loads the subject list. Both report only to the
 * GoodsView, and failed parses or requests are swallowed.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.GoodsBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.GoodsView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

public class GoodsLoader implements GoodsCallback {
    @Override
    public void showGoods(GoodsView view, String type, int id, Context context) {
        GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/class-room/goods")
                .tag(context.getClass().getSimpleName());
        request.params("subject_id", type);
        request.params("page", id);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                try {
                    com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
                    GoodsBean resultsData = gsonHelper.fromJson(data, GoodsBean.class);
                    // Goods are shown before the check below, so the last page's rows still
                    // appear; on page 2 of 2, showGoods runs and then showEmpty.
                    view.showGoods(resultsData.getData().getList());
                    // last page reached
                    if (id >= resultsData.getData().getPagination().getPageCount()) {
                        view.showEmpty();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }

    @Override
    public void showGoodsSubjects(GoodsView view, Context context) {
        GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/subject")
                .tag(context.getClass().getSimpleName());
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
                try {
                    SubjectBean resultsData = gsonHelper.fromJson(data, SubjectBean.class);
                    // The subject data is passed through as parsed; an exception leaves the view
                    // without subjects.
                    view.showSubjects(resultsData.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }
}
