package com.app.wkzx.presenter;

import com.app.wkzx.bean.CartListBean;

import java.util.List;

/**
 * Results of the cart requests: a page of cart items (showNoMore after the last page) and a
 * finished delete.
 */
public interface CourseListView3 {
    void showCartItems(List<CartListBean.DataBean.ListBean> items);

    void showNoMore();

    void showDeleteSuccess();
}
