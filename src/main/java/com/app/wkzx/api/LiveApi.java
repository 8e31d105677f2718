/*
 * Serves live-course data to a LiveView. submitReview requests the play URL for a live id within a
 * classroom, and loadReviews requests one page of the user's live classrooms for a subject. Both
 * parse the reply with Gson and push the result to the view.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.LiveUrlBean;
import com.app.wkzx.bean.MyLiveBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.LiveView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

/**
 * 作用：直播课程 数据源实现类
 */

public class LiveApi implements ReviewApi {
    @Override
    public void submitReview(final LiveView liveView, String content, String grade, Context context) {
        // The content argument is sent as live_id and grade as classroom_id.
        OkGo.<String>get("https://api.courses.example/mv1/live-course/play-url")
                .tag(context.getClass().getSimpleName())
                .params("live_id", content)
                .params("classroom_id", grade)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            LiveUrlBean liveUrlBean = gson.fromJson(s, LiveUrlBean.class);
                            liveView.showPlayUrl(liveUrlBean.getData());
                        } catch (Exception e) {
                            // A parse failure is swallowed, and showPlayUrl is not called.
                            return;
                        }
                    }

                    @Override
                    public void onDataError(String s) {
                    }
                });
    }

    @Override
    public void loadReviews(final LiveView liveView, final int page, String gradeId, Context context) {
        // gradeId is sent as subject_id.
        OkGo.<String>get("https://api.courses.example/mv1/user/class-room-live")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id", gradeId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            MyLiveBean commentBean = gson.fromJson(s, MyLiveBean.class);
                            liveView.showLives(commentBean.getData().getList());
                            // 每页 10 条，已加载数量达到总数时不再加载
                            if (page * 10 >= Integer.parseInt(commentBean.getData().getPagination().getTotalCount())) {
                                liveView.showEmpty();
                            }
                        } catch (Exception e) {
                            liveView.showEmpty();
                        }
                    }

                    @Override
                    public void onDataError(String s) {
                    }
                });
    }
}
