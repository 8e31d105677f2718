/*
 * Loads one page of the user's orders for a status and shows them through an OrderListView.
 * showEmpty runs when the last page is reached or the reply cannot be parsed.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.OrderListBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.OrderListView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

/**
 * 作用：订单列表 数据源实现类
 */
public class OrderListApi implements ItemService {
  @Override
  public void loadItems(final OrderListView orderListView, final int page, String id, Context context) {
    // The id argument is sent as the status parameter.
    OkGo.<String>get("https://api.courses.example/mv1/user/order")
            .tag(context.getClass().getSimpleName())
            .params("page", page)
            .params("status", id)
            .execute(new DataCallback(context) {
              @Override
              public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                  OrderListBean orderListBean = gson.fromJson(s, OrderListBean.class);
                  orderListView.showOrders(orderListBean.getData().getList());
                  // Example: with a page count of 4, page 4 shows its orders and then calls
                  // showEmpty, while pages 1 to 3 only show orders.
                  if (page >= orderListBean.getData().getPagination().getPageCount()) {
                    orderListView.showEmpty();
                  }
                } catch (Exception e) {
                  // A parse failure, or missing data or pagination, still reaches showEmpty, so
                  // the view is told there is nothing further.
                  orderListView.showEmpty();
                }

              }

              @Override
              public void onDataError(String s) {
              }
            });
  }
}
