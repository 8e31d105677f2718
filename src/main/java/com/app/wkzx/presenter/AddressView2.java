/*
 * Callback contract for an address screen: it receives the province, city and area picker data, an
 * empty result, or one saved address.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.ProvincesBean;
import com.app.wkzx.bean.SaveAddressBean;

import java.util.ArrayList;

public interface AddressView2 {
    /**
     * The lists nest one level deeper per tier: a flat province list, then a list of city lists,
     * then lists of area lists.
     */
    void showProvinces(ProvincesBean provinceList, ArrayList<String> provinces, ArrayList<ArrayList<String>> cities, ArrayList<ArrayList<ArrayList<String>>> areas);

    void showAddressEmpty();

    void showAddress(SaveAddressBean.DataBean addressBeans);
}
