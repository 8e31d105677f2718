package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.NewComboDetailBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ComboDetailView;
import e.e.a.f_2;

/**
 * Loads one combo's details. Unlike the neighbouring classes, it implements no interface.
 */
public class ComboRemote {


    /**
     * The id is sent as a string. Only getData() of the parsed reply reaches the view, and a parse
     * failure leaves the view untouched.
     */
    public void loadComboDetail(ComboDetailView view, String id, Context context) {
        com.lzy.okgo.a.<String>h("https://api.edu-service.example/mv1/combo/new-view")
                .s0(context.getClass().getSimpleName())
                .i0("id", id)
                .F(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        f_2 gsonHelper = new f_2();
                        try {
                            NewComboDetailBean detailBean = gsonHelper.n(data, NewComboDetailBean.class);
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
