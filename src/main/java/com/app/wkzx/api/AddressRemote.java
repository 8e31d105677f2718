/*
 * Implements AddressApi with OkGo requests to the user-address endpoints and forwards results to
 * the AddressView2 passed into each call. Region loading flattens the parsed ProvincesBean into
 * three index-aligned name lists, one each for provinces, cities and districts, and passes them to
 * the view along with the bean. Saving posts every address field as form parameters, shows the
 * server's message as a toast and hands the returned address to the view. Deleting posts only the
 * id and tells the view on success without reading the response.
 */
package com.app.wkzx.api;

import android.content.Context;
import android.util.Log;

import com.app.wkzx.bean.ProvincesBean;
import com.app.wkzx.bean.SaveAddressBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.AddressView2;
import com.hjq.toast.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class AddressRemote implements AddressApi {


    @Override
    public void loadRegions(AddressView2 view, Context context) {
        // The request is tagged with the calling class's simple name, so requests started from one
        // screen share a tag and OkGo can cancel them together by that tag.
        com.lzy.okgo.OkGo.<String>get("https://api.edu-service.example/mv1/user-address/region")
                .tag(context.getClass().getSimpleName())
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // provincesList[i] holds the name of province i, cityList[i][j] the name
                        // of its city j, and areaList[i][j][k] the name of that city's district k;
                        // all three grow together in the loop below, so their indices line up.
                        ArrayList<String> provincesList = new ArrayList<>();
                        ArrayList<ArrayList<String>> cityList = new ArrayList<>();
                        ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();
                        Gson gsonHelper = new Gson();
                        try {
                            ProvincesBean provincesBean = gsonHelper.fromJson(data, ProvincesBean.class);

                            // A province whose city list is null gets no cities, so the other
                            // provinces still reach the view.
                            for (int i = 0; i < provincesBean.getData().size(); i++) {
                                provincesList.add(provincesBean.getData().get(i).getName());
                                ArrayList<String> cities = new ArrayList<>();
                                ArrayList<ArrayList<String>> cities2 = new ArrayList<>();
                                for (int j = 0; provincesBean.getData().get(i).getList() != null && j < provincesBean.getData().get(i).getList().size(); j++) {
                                    cities.add(provincesBean.getData().get(i).getList().get(j).getName());
                                    ArrayList<String> areas = new ArrayList<>();
                                    // A city with a null or empty district list gets one
                                    // empty-string entry, so every city has at least an index 0 at
                                    // the district level. Example: a province with cities C1 (no
                                    // districts) and C2 (D1, D2) yields cityList [[C1, C2]] and
                                    // areaList [[[""], [D1, D2]]].
                                    if (provincesBean.getData().get(i).getList().get(j).getList() == null || provincesBean.getData().get(i).getList().get(j).getList().size() == 0) {
                                        areas.add("");
                                    } else {
                                        for (int k = 0; k < provincesBean.getData().get(i).getList().get(j).getList().size(); k++) {
                                            areas.add(provincesBean.getData().get(i).getList().get(j).getList().get(k).getName());
                                        }
                                    }
                                    cities2.add(areas);
                                }
                                cityList.add(cities);
                                areaList.add(cities2);
                            }

                            // The view receives the parsed bean together with the three name lists
                            // built from it.
                            view.showProvinces(provincesBean, provincesList, cityList, areaList);
                        } catch (Exception e) {
                            // A parse failure, or a null where the loops expect a list, ends here:
                            // it is logged and the view is not called.
                            Log.e("AddressRemote", "Failed to parse region data", e);

                        }

                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    @Override
    public void saveAddress(AddressView2 view, int id, String name, String mobile, String receiver, int province_id, String province_name, int city_id, String city_name, int region_id, String region_name, int is_default, Context context) {

        // The request is held in a variable first so the id parameter can be added conditionally
        // before the remaining fields.
        com.lzy.okgo.request.PostRequest<String> address = com.lzy.okgo.OkGo.<String>post("https://api.edu-service.example/mv1/user-address")
                .tag(context.getClass().getSimpleName());

        // -1 means a new address; otherwise the existing one is updated
        if (id != -1) {
            address.params("id", id);
        }
        address.params("name", name)
                .params("mobile", mobile)
                .params("receiver", receiver)
                .params("province_id", province_id)
                .params("province_name", province_name)
                .params("city_id", city_id)
                .params("city_name", city_name)
                .params("region_id", region_id)
                .params("region_name", region_name)
                .params("is_default", is_default)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            SaveAddressBean saveAddressBean = gsonHelper.fromJson(data, SaveAddressBean.class);
                            // The toast shows whatever message the server returned, before the
                            // saved address is handed to the view.
                            ToastUtils.show(saveAddressBean.getMsg());

                            view.showAddress(saveAddressBean.getData());
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    public void deleteAddress(AddressView2 view, int id, Context context) {
        // Deletion sends only the address id, and the response body is not parsed.
        com.lzy.okgo.OkGo.<String>post("https://api.edu-service.example/mv1/user-address/del")
                .tag(context.getClass().getSimpleName())
                .params("id", id)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        view.showAddressEmpty();

                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }
}
