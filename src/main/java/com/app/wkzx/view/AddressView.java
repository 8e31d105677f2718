/*
 * Callbacks an implementer receives to render province data with nested city and area name lists,
 * an empty-address state, or a saved address.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.ProvincesBean;
import com.app.wkzx.bean.SaveAddressBean;

import java.util.ArrayList;

public interface AddressView {
    void showProvinces(ProvincesBean data, ArrayList<String> provinces, ArrayList<ArrayList<String>> cities, ArrayList<ArrayList<ArrayList<String>>> areas);
    void showAddressEmpty();
    void showSavedAddress(SaveAddressBean.DataBean data);
}
