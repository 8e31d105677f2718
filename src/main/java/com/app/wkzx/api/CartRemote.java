/*
 * Loads the user's cart page by page and deletes cart entries, reporting to a CourseListView3. The
 * two methods keep the CourseListService names, but loadCourseList reads the cart and
 * searchCourseList deletes from it.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.CartListBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CourseListView3;
import com.google.gson.Gson;

public class CartRemote implements CourseListService {

    @Override
    public void loadCourseList(CourseListView3 view, int page, Context context) {

        com.lzy.okgo.OkGo.<String>get("https://api.edu-service.example/mv1/cart")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        Gson gsonHelper = new Gson();
                        try {
                            CartListBean cartListBean = gsonHelper.fromJson(data, CartListBean.class);
                            // The items are shown before the end check, so the last page's items
                            // still appear.
                            view.showCartItems(cartListBean.getData().getList());
                            // pageCount comes from the response: requesting page 2 when pageCount
                            // is 2 shows the items and then marks the end of the list.
                            if (page >= cartListBean.getData().getPagination().getPageCount()) {
                                view.showNoMore();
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
    public void searchCourseList(CourseListView3 view, String cart_id_list, Context context) {
        // cart_id_list is sent as the single string the caller supplies, and success is reported
        // without reading the response.
        com.lzy.okgo.OkGo.<String>post("https://api.edu-service.example/mv1/cart/del")
                .tag(context.getClass().getSimpleName())
                .params("cart_id_list", cart_id_list)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        view.showDeleteSuccess();
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }
}
