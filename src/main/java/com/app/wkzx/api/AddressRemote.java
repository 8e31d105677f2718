package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.ProvincesBean;
import com.app.wkzx.bean.SaveAddressBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.AddressView2;
import com.hjq.toast.ToastUtils;
import e.e.a.f_2;

import java.util.ArrayList;

/**
 * Loads the region tree and saves and deletes user addresses.
 */
public class AddressRemote implements AddressApi {


    @Override
    public void loadRegions(AddressView2 view, Context context) {
        com.lzy.okgo.a.<String>h("https://api.edu-service.example/mv1/user-address/region")
                .s0(context.getClass().getSimpleName())
                .F(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        ArrayList<String> provincesList = new ArrayList<>();
                        ArrayList<ArrayList<String>> cityList = new ArrayList<>();
                        ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();
                        f_2 gsonHelper = new f_2();
                        try {
                            ProvincesBean provincesBean = gsonHelper.n(data, ProvincesBean.class);

                            // A province whose city list is null throws here, and the catch leaves
                            // the view without regions.
                            for (int i = 0; i < provincesBean.getData().size(); i++) {
                                provincesList.add(provincesBean.getData().get(i).getName());
                                ArrayList<String> cities = new ArrayList<>();
                                ArrayList<ArrayList<String>> cities2 = new ArrayList<>();
                                for (int j = 0; j < provincesBean.getData().get(i).getList().size(); j++) {
                                    cities.add(provincesBean.getData().get(i).getList().get(j).getName());
                                    ArrayList<String> areas = new ArrayList<>();
                                    // A city with no areas still gets one empty-string entry, so
                                    // areaList[i][j] is never an empty list.
                                    if (provincesBean.getData().get(i).getList().get(j).getList() == null || provincesBean.getData().get(i).getList().get(j).getList().size() == 0) {
                                        areas.add("");
                                    } else {
                                        for (int k = 0; k < provincesBean.getData().get(i).getList().get(j).getList().size(); k++) {
                                            areas.add(provincesBean.getData().get(i).getList().get(j).getList().get(k).getName());
                                        }
                                    }
                                    cities2.add(areas);
                                }
                                // Both per-province lists are added together, which keeps the
                                // indexes in step across all three lists.
                                cityList.add(cities);
                                areaList.add(cities2);
                            }

                            // The view gets the parsed bean as well as the flattened lists.
                            view.showProvinces(provincesBean, provincesList, cityList, areaList);
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    @Override
    public void saveAddress(AddressView2 view, int id, String name, String mobile, String receiver, int province_id, String province_name, int city_id, String city_name, int region_id, String region_name, int is_default, Context context) {

        com.lzy.okgo.m.f_2<String> address = com.lzy.okgo.a.<String>w("https://api.edu-service.example/mv1/user-address")
                .s0(context.getClass().getSimpleName());

        // -1 means a new address; otherwise the existing one is updated
        if (id != -1) {
            address.g0("id", id);
        }
        address.i0("name", name)
                .i0("mobile", mobile)
                .i0("receiver", receiver)
                .g0("province_id", province_id)
                .i0("province_name", province_name)
                .g0("city_id", city_id)
                .i0("city_name", city_name)
                .g0("region_id", region_id)
                .i0("region_name", region_name)
                .g0("is_default", is_default)
                .F(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        f_2 gsonHelper = new f_2();
                        try {
                            SaveAddressBean saveAddressBean = gsonHelper.n(data, SaveAddressBean.class);
                            // The server message is shown before the view receives the saved
                            // address.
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
        com.lzy.okgo.a.<String>w("https://api.edu-service.example/mv1/user-address/del")
                .s0(context.getClass().getSimpleName())
                .g0("id", id)
                .F(new DataCallback(context) {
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
