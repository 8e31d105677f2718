/*
 * Loads one page of combo course listings for a teacher and passes the list to the view. It calls
 * onLastPage once the requested page reaches the server's page count. The request is asynchronous,
 * and the view methods run only from the success callback, after parsing into CurriculumBean.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.presenter.ComboView;
import com.lzy.okgo.OkGo;
import lib.json.core.GsonHelper;

/*
 * Api请求类
 */
public class ComboApi implements TopicPageCallback {
    @Override
    public void showTopicPage(ComboView view, int page, int pageSize, String teacher_id, Context context) {
        /**
         * 课程列表
         */
        OkGo.<String>get("https://api.lessons.example/mv1/combo")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("teacher_id", teacher_id)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        GsonHelper gh = new GsonHelper();
                        try {
                            CurriculumBean curriculumBean = gh.fromJson(data, CurriculumBean.class);
                            view.showCurriculumList(curriculumBean.getData().getList());

                            // With a page count of 5, requesting page 5 delivers the list and then
                            // onLastPage; page 4 delivers only the list.
                            if (page >= curriculumBean.getData().getPagination().getPageCount()) {
                                view.onLastPage();
                            }
                        } catch (Exception e) {
                        }
                    }


                    @Override
                    public void onDataError(String error) {
                    }
                });
    }
}
