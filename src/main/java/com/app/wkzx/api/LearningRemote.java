/*
 * Loads the user's learning records: a paged list of learning times from learn-list and an overall
 * summary from learn-total, each passed to a LearningTimeView. The methods implement
 * ClassRoomCallback under its names, so loadClassRoomPage delivers the list and loadClassRooms the
 * totals.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.LearningTimeBean;
import com.app.wkzx.bean.LearningTotalBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.LearningTimeView;
import com.google.gson.Gson;

public class LearningRemote implements ClassRoomCallback {
    @Override
    public void loadClassRoomPage(LearningTimeView view, int page, Context context) {
        com.lzy.okgo.OkGo.<String>get("https://api.edu-service.example/mv1/user/learn-list")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            LearningTimeBean learningTimeBean = gsonHelper.fromJson(data, LearningTimeBean.class);
                            view.showLearningTimeList(learningTimeBean.getData().getList());
                            // The end check follows the list update: with page 4 and a pageCount
                            // of 4, the items are shown and then showEmpty marks that no further
                            // page exists.
                            if (page >= learningTimeBean.getData().getPagination().getPageCount()){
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
    public void loadClassRooms(LearningTimeView view, Context context) {
        // The totals request carries no query parameters.
        com.lzy.okgo.OkGo.<String>get("https://api.edu-service.example/mv1/user/learn-total")
                .tag(context.getClass().getSimpleName())
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            LearningTotalBean learningTotalBean = gsonHelper.fromJson(data, LearningTotalBean.class);
                            // Only the data part of the parsed bean is passed on.
                            view.showLearningTotal(learningTotalBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }
}
