/*
 * Fetches one page of audition courses for a teacher and hands the parsed list to an
 * AuditionCourseView. The request runs asynchronously through OkGo. On success the JSON is mapped
 * onto AuditionCourseBean, and the list goes to showAuditionCourses. showEmpty follows when the
 * requested page has reached the server's page count.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.AuditionCourseBean;
import com.app.wkzx.presenter.AuditionCourseView;
import com.lzy.okgo.OkGo;
import lib.json.core.GsonHelper;

/**
 * Api请求类
 */
public class AuditionApi implements PaymentCallback {
    @Override
    public void showPayment(AuditionCourseView view, int page, String teacher_id, Context context) {
            OkGo.<String>get("https://api.lessons.example/mv1/class-room/audition")
                    .tag(context.getClass().getSimpleName())
                    .params("page", page)
                    .params("teacher_id", teacher_id)
                    .params("extend","course")
                    .execute(new DataCallback(context) {
                        @Override
                        public void onDataSuccess(String data) {
                            GsonHelper gh=new GsonHelper();
                            try {
                                AuditionCourseBean auditionCouserBean=gh.fromJson(data,AuditionCourseBean.class);
                                view.showAuditionCourses(auditionCouserBean.getData().getList());

                                // With a page count of 3, page 3 or beyond gets the list and then
                                // showEmpty, while page 2 gets only the list.
                                if (page>=auditionCouserBean.getData().getPagination().getPageCount()){
                                    view.showEmpty();
                                }
                            }catch (Exception e){}
                        }

                        @Override
                        public void onDataError(String error) {
                        }
                    });
    }
}
