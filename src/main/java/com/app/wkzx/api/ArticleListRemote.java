/*
 * Fetches one page of articles for a subject, optionally filtered by category, and passes the list
 * to a ChapterProgressView. It also signals the view when the last page has been reached.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.NewsListBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ChapterProgressView;
import com.google.gson.Gson;

public class ArticleListRemote implements ChapterProgressCallback {

    @Override
    public void showChapterProgress(ChapterProgressView view, int page, int limit, String subjectId, int categoryId, int status, Context context) {

        com.lzy.okgo.request.GetRequest<String> request = com.lzy.okgo.OkGo.<String>get("https://api.edu-service.example/mv1/article")
                .tag(context.getClass().getSimpleName());

        // A categoryId of 0 leaves the category filter off the query.
        if (categoryId != 0) {
            request.params("category_id", categoryId);
        }
        if (status == 0) {
            request.params("status", status);
        }

        request.params("subject_id", subjectId)
                .params("page", page)
                .params("limit", limit)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        Gson gsonHelper = new Gson();
                        try {
                            NewsListBean newsList = gsonHelper.fromJson(data, NewsListBean.class);
                            view.showNewsList(newsList.getData().getList());
                            // The server's total count arrives as a string. With page 3, limit 10
                            // and a total of "25", 30 >= 25, so the view is told there is no more;
                            // page 2 gives 20 < 25 and paging continues.
                            if (page * limit >= Integer.parseInt(newsList.getData().getPagination().getTotalCount())){
                                view.showNoMore();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String error) {
                        // A failed request only hides the loading state.
                        view.hideLoading();
                    }
                });
    }
}
