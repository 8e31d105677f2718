/*
 * Loads one page of live class rooms taught by a given teacher into a LiveListView. It uses the
 * same live endpoint as the subject loaders, but filters by teacher_id instead of subject_id. When
 * the page reaches the total count, it also calls showEmpty. Parse failures and error replies end
 * without further view calls.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.LiveListBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.LiveListView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

public class TeacherLiveRemote implements ExamListCallback {

    @Override
    public void loadExamList(LiveListView view, int page, String teacher_id, Context context) {
        // Only page and teacher_id are sent; no subject or is_free filter is added.
        OkGo.<String>get("https://api.service.example/mv1/class-room/live")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("teacher_id", teacher_id)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            LiveListBean liveListBean = new Gson().fromJson(data,LiveListBean.class);
                            view.showLiveRooms(liveListBean.getData().getList());
                            // For example, page 2 with totalCount 20 gives 20 >= 20, so showEmpty
                            // follows the list. Page 1 with totalCount 0 also calls showEmpty
                            // right after an empty list.
                            if (page * 10 >= liveListBean.getData().getPagination().getTotalCount()){
                                view.showEmpty();
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }
}
