package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.AddressListBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.AddressView;
import e.e.a.f_2;

/**
 * 地址页面数据接口实现
 */

public class AddressApiImpl implements ListOperations {
    /**
     * Sends the id to the address del endpoint and calls onAddressDeleted on any success, without
     * reading the body.
     */
    @Override
    public void selectItem(final AddressView view, int id, final Context context) {
        com.lzy.okgo.m.f_2 request = (com.lzy.okgo.m.f_2) com.lzy.okgo.a.w("https://api.lessons.example/mv1/user-address/del").s0(context.getClass().getSimpleName());

        request.g0("id", id);

        request.F(new DataCallback(context) {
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
     * Sends the id to the address put endpoint and calls onAddressUpdated on any success.
     */
    @Override
    public void deleteItem(final AddressView view, int id, final Context context) {
        com.lzy.okgo.m.f_2 request = (com.lzy.okgo.m.f_2) com.lzy.okgo.a.w("https://api.lessons.example/mv1/user-address/put").s0(context.getClass().getSimpleName());
        request.g0("id", id);
        request.F(new DataCallback(context) {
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

        com.lzy.okgo.m.b request = (com.lzy.okgo.m.b) com.lzy.okgo.a.h("https://api.lessons.example/mv1/user-address").s0(context.getClass().getSimpleName());

        request.g0("page", page);
        // With limit 100, a single page usually covers the whole list.
        request.g0("limit", 100);
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {

                f_2 gson = new f_2();

                try {
                    AddressListBean addressListBean = gson.n(s, AddressListBean.class);
                    view.showAddresses(addressListBean.getData().getList());

                    // This uses > rather than >=. With pageCount 1, page 1 shows its addresses
                    // without calling onNoMoreData; only a request for page 2 does.
                    if (page > addressListBean.getData().getPagination().getPageCount()) {
                        view.onNoMoreData();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }
}
