package com.app.wkzx.presenter;

import com.app.wkzx.bean.AddressListBean;

import java.util.List;

/**
 * Results of the address requests in AddressApiImpl.
 */
public interface AddressView {
    void showAddresses(List<AddressListBean.DataBean.ListBean> list);

    void onNoMoreData();

    void onAddressDeleted();

    void onAddressUpdated();
}
