/*
 * Declares callbacks for an address list screen: the list, loading, an empty state, and ending a
 * refresh.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.AddressListBean;

import java.util.List;

public interface AddressListView {
    void showAddressList(List<AddressListBean.DataBean.ListBean> list);

    void showLoading();

    void showEmptyState();

    void finishRefresh();
}
