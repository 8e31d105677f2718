/*
 * Implements ClassroomApi as four OkGo requests to article endpoints, each tagged with the calling
 * Context's simple class name so requests from one screen class share a tag. Two POSTs send an
 * article id with a handle value and, on success, only call showEmpty on the view without reading
 * the body. Two GETs parse the body with Gson into a bean and hand its data to the NewsDetailView.
 * No error callback does anything.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.ArticleStatusBean;
import com.app.wkzx.bean.NewsDetailsBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.NewsDetailView;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

public class ArticleRepo implements ClassroomApi {

    @Override
    public void loadClassroomInfo(NewsDetailView data, String id, String status, Context context) {

        // Posts to the up endpoint in two steps: handle is added to the same request object before
        // execute, so both params are sent together.
        com.lzy.okgo.request.PostRequest<String> request = OkGo.<String>post("https://backend.example/mv1/article/up")
                .tag(context.getClass().getSimpleName())
                .params("article_id", id);
        request.params("handle", status)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataError(String body) {
                    }

                    @Override
                    public void onDataSuccess(String body) {
                        // The body is ignored, so every success result leads only to showEmpty.
                        data.showEmpty();
                    }
                });
    }



    @Override
    public void loadClassroomSchedule(NewsDetailView data, String id, String status, Context context) {

        // Same shape as the method above but aimed at the down endpoint, with the same article_id
        // and handle params.
        com.lzy.okgo.request.PostRequest<String> request = OkGo.<String>post("https://backend.example/mv1/article/down")
                .tag(context.getClass().getSimpleName())
                .params("article_id", id);
        request.params("handle", status)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataError(String body) {
                    }

                    @Override
                    public void onDataSuccess(String body) {
                        data.showEmpty();
                    }
                });
    }

    /**
     * 获取文章详情
     * @param data NewsDetailView
     * @param id 条目id
     * @param context 上下文状态
     */
    @Override
    public void joinClassroom(NewsDetailView data, String id,Context context) {
        // This endpoint takes the id under the key id, while the status, up and down calls use
        // article_id.
        OkGo.<String>get("https://backend.example/mv1/article/view")
                .tag(context.getClass().getSimpleName())
                .params("id", id)
                .execute(new DataCallback(context) {

                    @Override
                    public void onDataSuccess(String body) {
                        Gson gsonHelper = new Gson();
                        // If Gson throws, or returns null so that getData throws, the catch leaves
                        // the view without any call.
                        try {
                            NewsDetailsBean bean = gsonHelper.fromJson(body, NewsDetailsBean.class);
                            data.showNewsDetail(bean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String body) {
                    }
                });

    }

    /**
     * 获取文章状态
     * @param data NewsDetailView
     * @param id 文章id
     * @param context 上下文状态
     */
    @Override
    public void leaveClassroom(NewsDetailView data, String id, Context context) {

        OkGo.<String>get("https://backend.example/mv1/article/status")
                .tag(context.getClass().getSimpleName())
                .params("article_id", id)
                .execute(new DataCallback(context) {

                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            // Parsed the same way, and a failure here also ends without notifying
                            // the view.
                            ArticleStatusBean bean = new Gson().fromJson(body, ArticleStatusBean.class);
                            data.showArticleStatus(bean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String body) {
                    }
                });
    }
}
