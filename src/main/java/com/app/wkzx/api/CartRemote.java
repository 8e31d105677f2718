package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.CartListBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CourseListView3;
import e.e.a.f_2;

/**
 * Lists cart items and deletes them.
 */
public class CartRemote implements CourseListService {

    @Override
    public void loadCourseList(CourseListView3 view, int page, Context context) {

        com.lzy.okgo.a.<String>h("https://api.edu-service.example/mv1/cart")
                .s0(context.getClass().getSimpleName())
                .g0("page", page)
                .F(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        f_2 gsonHelper = new f_2();
                        try {
                            CartListBean cartListBean = gsonHelper.n(data, CartListBean.class);
                            view.showCartItems(cartListBean.getData().getList());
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
        com.lzy.okgo.a.<String>w("https://api.edu-service.example/mv1/cart/del")
                .s0(context.getClass().getSimpleName())
                .i0("cart_id_list", cart_id_list)
                .F(new DataCallback(context) {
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
