/*
 * Implements CartItemCallback with two GET requests whose results go to a CourseListView2. One
 * fetches a paged combo list filtered by subject, and the other looks up one advertise entry.
 * Parse failures are caught and produce no view call.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.SingleBannerBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CourseListView2;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

public class ComboRepo implements CartItemCallback {
    /**
     * 加载套餐列表
     * @param view CourseListView2
     * @param page 分页
     * @param status 未使用
     * @param height_subject_id 科目id
     * @param context Context
     */
    @Override
    public void onSelectItem(CourseListView2 view, int page, int status, String height_subject_id, Context context) {
        // The status argument never reaches the request; only page and the subject id are sent.
        OkGo.<String>get("https://backend.example/mv1/combo")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id", height_subject_id)
                .execute(new DataCallback(context) {


                    @Override
                    public void onDataError(String body) {
                        // An error from the callback triggers showLoading rather than an error
                        // display.
                        view.showLoading();
                    }

                    @Override
                    public void onDataSuccess(String body) {
                        Gson gsonHelper = new Gson();
                        try {
                            ComboPackageBean bean = gsonHelper.fromJson(body, ComboPackageBean.class);
                            view.showComboPackages(bean.getData().getList());
                            // The list is shown first, then the end check runs. For page 4 with a
                            // page count of 4 the view gets both showComboPackages and showEmpty;
                            // for page 2 of 4 it gets only the list.
                            if (page >= bean.getData().getPagination().getPageCount()) {
                                view.showEmpty();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    public void onRemoveItem(CourseListView2 view, int id,Context context) {
        // The single int id is sent under the plural key advertise_ids.
        OkGo.<String>get("https://backend.example/mv1/advertise/view")
                .tag(context.getClass().getSimpleName())
                .params("advertise_ids", id)
                .execute(new DataCallback(context) {

                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            SingleBannerBean bean = new Gson().fromJson(body, SingleBannerBean.class);
                            // Only the first entry's image and url are used. An empty data list
                            // throws inside the try, and the view is left unchanged.
                            view.showMessage(bean.getData().get(0).getImg(),bean.getData().get(0).getUrl());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String body) {
                    }
                });
    }

}
