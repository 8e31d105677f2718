/*
 * Deletes one order with a POST that sends the id as order_id, then calls showDeleted on the view.
 * Nothing is parsed from the reply, and onDataError makes no view call.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CalendarSearchView;
import com.lzy.okgo.OkGo;

/**
 * 作用：删除订单数据源实现类
 */
public class DeleteOrderApi implements CalendarSearchService {
    @Override
    public void loadCalendarSearch(final CalendarSearchView calendarSearchView, String id, Context context) {
        OkGo.<String>post("https://api.courses.example/mv1/order/del")
                .tag(context.getClass().getSimpleName())
                .params("order_id", id)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        // showDeleted runs for any reply that reaches onDataSuccess; the body is
                        // not checked.
                        calendarSearchView.showDeleted();
                    }

                    @Override
                    public void onDataError(String s) {
                    }
                });
    }
}
