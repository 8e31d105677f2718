/*
 * Sits between an AddressListView and a ListOperations model. Requests from the view are forwarded
 * to the model with this presenter as the callback. The model's results come back through the
 * AddressView methods, which pass them on to the view.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.AddressApiImpl;
import com.app.wkzx.api.ListOperations;
import com.app.wkzx.bean.AddressListBean;
import com.app.wkzx.view.AddressListView;

import java.util.List;

/**
 * Address list screen: loads the list and deletes or updates an address through AddressApiImpl.
 * After a delete or an update the view reloads its list.
 */
public class AddressPresenterImpl implements PayView, AddressView {
    private ListOperations model;
    private AddressListView view;

    public AddressPresenterImpl(AddressListView view) {
        this.view = view;
        this.model = new AddressApiImpl();
    }

    @Override
    public void getAddressList(int page, Context context) {
        model.refreshItem(this, page, context);
    }

    @Override
    public void deleteAddress(int id, Context context) {
        // Forwards to the model's selectItem with the same id; the outcome arrives through the
        // callbacks below.
        model.selectItem(this, id, context);
    }

    @Override
    public void cancelPayment(int id, Context context) {
        model.deleteItem(this, id, context);
    }

    @Override
    public void showAddresses(List<AddressListBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showAddressList(list);
        }
    }

    @Override
    public void onNoMoreData() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onAddressDeleted() {
        if (view != null) {
            view.showEmptyState();
        }
    }

    @Override
    public void onAddressUpdated() {
        if (view != null) {
            view.finishRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the view reference. Every callback checks for null, so results arriving after this
        // point are ignored instead of reaching a closed screen.
        view = null;
    }
}
