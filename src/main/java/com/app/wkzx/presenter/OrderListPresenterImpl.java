/*
 * Order list screen requests go from this presenter to OrderListApi with the presenter as the
 * callback, and the returned rows or the end-of-list signal are relayed to the OrderView2 while it
 * is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ItemService;
import com.app.wkzx.api.OrderListApi;
import com.app.wkzx.bean.OrderListBean;
import com.app.wkzx.view.OrderView2;

import java.util.List;

/**
 * Order list of one status (all, paid, waitpay, cancelled), paged through OrderListApi.
 */
public class OrderListPresenterImpl implements CourseNotePresenter, OrderListView {
    private ItemService model;
    private OrderView2 view;

    public OrderListPresenterImpl(OrderView2 view) {
        this.view = view;
        this.model = new OrderListApi();
    }

    /**
     * status selects the order tab and page the page within that tab; both are sent unchanged.
     */
    @Override
    public void loadCourseNotes(int page, String status, Context context) {
        model.loadItems(this, page, status, context);
    }

    @Override
    public void showOrders(List<OrderListBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showOrders(list);
        }
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.showEmpty();
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
