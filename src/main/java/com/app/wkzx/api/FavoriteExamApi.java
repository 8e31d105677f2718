/*
 * Loads one page of the user's favorite exams, optionally filtered by a keyword. It parses the
 * reply with Gson into CollectingBean, shows the list, and calls showEmpty once the last page is
 * reached.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.CollectingBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ExamListView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

/**
 * 作用：考试收藏列表 数据源实现类
 */

public class FavoriteExamApi implements FavoriteExamSource {

    @Override
    public void loadFavoriteExams(final ExamListView examListView, final int page, String reviewId, Context context) {
        GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/user/favorite-exam")
                .tag(context.getClass().getSimpleName());
        // A null or empty reviewId leaves the key_word parameter out entirely. Any other value is
        // sent as the keyword.
        if (reviewId != null && !reviewId.equals("")) {
            request.params("key_word", reviewId);
        }
        request.params("page", page).execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                    CollectingBean collectingBean = gson.fromJson(s, CollectingBean.class);
                    examListView.showExams(collectingBean.getData().getList());
                    // Example: with a page count of 2, page 2 shows its exams and then calls
                    // showEmpty.
                    if (page >= collectingBean.getData().getPagination().getPageCount()) {
                        examListView.showEmpty();
                    }
                } catch (Exception e) {
                    // A parse failure, or a missing data or pagination object, still ends in
                    // showEmpty, so the view is told there is nothing further.
                    examListView.showEmpty();
                }
            }

            @Override
            public void onDataError(String s) {
            }
        });
    }
}
