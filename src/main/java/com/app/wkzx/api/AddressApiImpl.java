/*
 * Runs the address screen's network calls with OkGo: two POSTs that each send one address id, and
 * a paged GET of the user's addresses. Every request is tagged with the calling screen's class
 * name. Replies arrive later through DataCallback and are passed on to the AddressView. The class
 * keeps no state, and request errors never reach the view because every onDataError body is empty.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.AddressListBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.AddressView;
import com.google.gson.Gson;

/**
 * 地址页面数据接口实现
 */

public class AddressApiImpl implements ListOperations {
    /**
     * Posts the id to the address del path and calls onAddressDeleted once DataCallback reports
     * success; the reply body is never read.
     */
    @Override
    public void selectItem(final AddressView view, int id, final Context context) {
        // The tag is the caller's simple class name, so all requests started from one screen share
        // a tag that OkGo can cancel as a group.
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.<String>post("https://api.lessons.example/mv1/user-address/del").tag(context.getClass().getSimpleName());

        request.params("id", id);

        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                view.onAddressDeleted();
            }

            @Override
            public void onDataError(String s) {

            }
        });

    }

    /**
     * Posts the id to the address put path and calls onAddressUpdated on success, again without
     * reading the reply.
     */
    @Override
    public void deleteItem(final AddressView view, int id, final Context context) {
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.<String>post("https://api.lessons.example/mv1/user-address/put").tag(context.getClass().getSimpleName());
        request.params("id", id);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                view.onAddressUpdated();
            }

            @Override
            public void onDataError(String s) {

            }
        });

    }


    /**
     * 获取地址列表
     */
    @Override
    public void refreshItem(final AddressView view, final int page, final Context context) {

        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/user-address").tag(context.getClass().getSimpleName());

        request.params("page", page);
        // At most 100 addresses per page.
        request.params("limit", 100);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {

                Gson gson = new Gson();

                try {
                    AddressListBean addressListBean = gson.fromJson(s, AddressListBean.class);
                    view.showAddresses(addressListBean.getData().getList());

                    // Only a page past the last one triggers onNoMoreData: page 3 with pageCount 2
                    // does, but page 2 with pageCount 2 does not. The list is shown first in
                    // either case.
                    if (page > addressListBean.getData().getPagination().getPageCount()) {
                        view.onNoMoreData();
                    }
                } catch (Exception e) {
                    // Malformed JSON, a null body (fromJson returns null, so getData throws),
                    // missing data, or an exception from showAddresses itself also end the list
                    // here.
                    view.onNoMoreData();
                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }
}
