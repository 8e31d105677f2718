/*
 * Loads pages of the user's wrong exam items through OkGo and Gson, optionally filtered by
 * keyword, and reports the rows and the last page to a WrongTopicView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.WrongTopicBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.WrongTopicView;
import com.lzy.okgo.OkGo;

public class WrongTopicLoader implements ExamItemLoader {
    @Override
    public void loadExamItem(WrongTopicView view, int page, String keywords, Context context) {
        com.lzy.okgo.request.base.Request request = OkGo.<String>get("https://api.courses.example/mv1/user/wrong-exam")
                .tag(context.getClass().getSimpleName());
        // key_word is sent only when keywords is non-null and non-empty, so null and "" both
        // request an unfiltered list.
        if (keywords != null && !keywords.equals("")) {
            request.params("key_word", keywords);
        }
        request.params("page", page);

        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
                try {
                    WrongTopicBean resultsData = gsonHelper.fromJson(data, WrongTopicBean.class);
                    view.showWrongTopics(resultsData.getData().getList());
                    // last page reached
                    if (page >= resultsData.getData().getPagination().getPageCount()) {
                        view.showEmpty();
                    }
                } catch (Exception e) {

                }
            }

            // Failed requests and parse errors both leave the view unchanged.
            @Override
            public void onDataError(String error) {

            }
        });
    }
}
