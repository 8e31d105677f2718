/*
 * Declares the address operations a view can trigger: loading the region hierarchy, saving one
 * address from its fields, and deleting one by id. Each operation reports back through an
 * AddressView2.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.AddressView2;

public interface AddressApi {

    void loadRegions(AddressView2 view, Context context);

    void saveAddress(AddressView2 view, int id, String name, String mobile, String receiver, int province_id, String province_name, int city_id, String city_name, int region_id, String region_name, int is_default, Context context);

    void deleteAddress(AddressView2 view, int id, Context context);
}
