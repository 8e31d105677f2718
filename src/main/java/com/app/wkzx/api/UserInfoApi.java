/*
 * Feeds a user profile screen through five independent requests that all report to one
 * LearningRecordPresenterBase. They fetch the user info, the first page of learning records, a
 * sign-in that returns a coin count, the sign-in status, and the learning totals. No method keeps
 * state or reads another's result, so they can be called in any order. Only the sign-in is sent as
 * a POST, and each reply is parsed with a fresh Gson. A failed parse or conversion ends that
 * callback without any call to the view.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.LearningRecordBean;
import com.app.wkzx.bean.LearningTotalBean;
import com.app.wkzx.bean.SignBean;
import com.app.wkzx.bean.SignStatusBean;
import com.app.wkzx.bean.UserBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.LearningRecordPresenterBase;
import com.lzy.okgo.OkGo;
import com.google.gson.Gson;

public class UserInfoApi implements OrderStateListener {

    //获取用户信息数据
    @Override
    public void onStart(final LearningRecordPresenterBase view, Context context) {
        String url = "https://api.course.example/mv1/user/info";
        OkGo.<String>get(url).tag(context.getClass().getSimpleName()).execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {
                Gson gson = new Gson();
                try {
                    UserBean userBean = gson.fromJson(responseStr, UserBean.class);
                    // The whole parsed UserBean goes to the view, not only its data part.
                    view.showUserInfo(userBean);
                } catch (Exception e){

                }
            }

            @Override
            public void onDataError(String responseStr) {

            }
        });
    }

    //获取课程记录数据
    @Override
    public void onPause(final LearningRecordPresenterBase view, Context context) {
        String url = "https://api.course.example/mv1/user/course-log";
        // The request always asks for page 1 with limit 10. Nothing pages further, so showEmpty is
        // never called here.
        OkGo.<String>get(url).tag(context.getClass().getSimpleName())
                .params("page",1)
                .params("limit",10)
                .execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {
                Gson gson = new Gson();
                try {
                    LearningRecordBean recordBean = gson.fromJson(responseStr, LearningRecordBean.class);
                    // A null data or list throws inside the try, and showLearningRecords is then
                    // skipped.
                    view.showLearningRecords(recordBean.getData().getList());
                } catch (Exception e){

                }
            }

            @Override
            public void onDataError(String responseStr) {

            }
        });
    }

    //签到，获取硬币数量
    @Override
    public void onResume(final LearningRecordPresenterBase view, Context context) {
        String url = "https://api.course.example/mv1/user-sign";
        // Each call posts a sign-in with no parameters.
        OkGo.<String>post(url).tag(context.getClass().getSimpleName()).execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {
                Gson gson = new Gson();
                try {
                    SignBean signBean = gson.fromJson(responseStr, SignBean.class);
                    // coin_num is read as a String and converted with parseInt, so "15" becomes
                    // showProgress(15). A null or non-numeric value throws NumberFormatException,
                    // the catch runs, and showProgress is skipped.
                    view.showProgress(Integer.parseInt(signBean.getData().getCoin_num()));
                } catch (Exception e){

                }
            }

            @Override
            public void onDataError(String responseStr) {

            }
        });
    }

    //获取签到状态
    @Override
    public void onStop(final LearningRecordPresenterBase view, Context context) {
        String url = "https://api.course.example/mv1/user-sign/status";
        OkGo.<String>get(url).tag(context.getClass().getSimpleName())
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String responseStr) {
                        Gson gson = new Gson();
                        try {
                            SignStatusBean statusBean = gson.fromJson(responseStr, SignStatusBean.class);
                            // sign_status is converted the same way: "1" gives showCount(1), and a
                            // value that parseInt rejects means showCount is never called.
                            view.showCount(Integer.parseInt(statusBean.getData().getSign_status()));
                        } catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String responseStr) {

                    }
        });
    }

    //获取学习统计数据
    @Override
    public void onFinish(final LearningRecordPresenterBase view, Context context) {
        String url = "https://api.course.example/mv1/user/learn-total";
        // The learn-total request takes no parameters.
        OkGo.<String>get(url).tag(context.getClass().getSimpleName()).execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String responseStr) {
                Gson gson = new Gson();
                try {
                    LearningTotalBean totalBean = gson.fromJson(responseStr, LearningTotalBean.class);
                    // The parsed data object is passed to showLearningTotal as it is.
                    view.showLearningTotal(totalBean.getData());
                } catch (Exception e){

                }
            }

            @Override
            public void onDataError(String responseStr) {

            }
        });
    }
}
