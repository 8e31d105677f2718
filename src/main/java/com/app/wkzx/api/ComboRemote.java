/*
 * Fetches a combo's details by id from the combo new-view endpoint and hands the parsed data to a
 * ComboDetailView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.NewComboDetailBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ComboDetailView;
import com.google.gson.Gson;

public class ComboRemote {


    /**
     * This method belongs to no interface, so callers use the class directly; the id is sent as a
     * string query parameter.
     */
    public void loadComboDetail(ComboDetailView view, String id, Context context) {
        com.lzy.okgo.OkGo.<String>get("https://api.edu-service.example/mv1/combo/new-view")
                .tag(context.getClass().getSimpleName())
                .params("id", id)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            NewComboDetailBean detailBean = gsonHelper.fromJson(data, NewComboDetailBean.class);
                            // Only the data part of the bean reaches the view; parse failures end
                            // in the catch.
                            view.showComboDetail(detailBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });

    }
}
