package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.LearningTimeBean;
import com.app.wkzx.bean.LearningTotalBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.LearningTimeView;
import e.e.a.f_2;

/**
 * Learning records for the current user: a paged list and the overall totals.
 */
public class LearningRemote implements ClassRoomCallback {
    @Override
    public void loadClassRoomPage(LearningTimeView view, int page, Context context) {
        com.lzy.okgo.a.<String>h("https://api.edu-service.example/mv1/user/learn-list")
                .s0(context.getClass().getSimpleName())
                .g0("page", page)
                .F(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        f_2 gsonHelper = new f_2();
                        try {
                            LearningTimeBean learningTimeBean = gsonHelper.n(data, LearningTimeBean.class);
                            view.showLearningTimeList(learningTimeBean.getData().getList());
                            // This check runs after the list is shown, so the last page still
                            // reaches the view before the end flag.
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
        com.lzy.okgo.a.<String>h("https://api.edu-service.example/mv1/user/learn-total")
                .s0(context.getClass().getSimpleName())
                .F(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        f_2 gsonHelper = new f_2();
                        try {
                            LearningTotalBean learningTotalBean = gsonHelper.n(data, LearningTotalBean.class);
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
