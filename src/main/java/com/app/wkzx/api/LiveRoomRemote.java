/*
 * Reads two facts about a class room with GET requests, and each is answered through a
 * BuyStatusCallback: its buy status and its live detail. Both parse the reply with Gson inside a
 * try block. A parse failure or a null data field therefore ends without any callback, and error
 * replies are ignored.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.BuyStatusBean;
import com.app.wkzx.bean.LiveDetailBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.BuyStatusCallback;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

public class LiveRoomRemote implements SectionCallback {

    @Override
    public void getBuyStatus(BuyStatusCallback view, int class_room_id, Context context) {
        // Tagging with the caller's simple class name lets OkGo cancel these requests by that tag.
        OkGo.<String>get("https://api.service.example/mv1/class-room/buy-status")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", class_room_id)
                .params("package_type", "3")
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            BuyStatusBean buyStatusBean = gsonHelper.fromJson(data,BuyStatusBean.class);
                            // Only the buy_status value is passed on, not the rest of the data
                            // object.
                            view.showLiveStatus(buyStatusBean.getData().getBuy_status());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });
    }

    @Override
    public void getLiveDetail(BuyStatusCallback view, int class_room_id, Context context) {
        // Here the class room id is sent as "id", while the buy-status request names it
        // "classroom_id".
        OkGo.<String>get("https://api.service.example/mv1/class-room/live-detail")
                .tag(context.getClass().getSimpleName())
                .params("id", class_room_id)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            LiveDetailBean liveDetailBean = new Gson().fromJson(data,LiveDetailBean.class);
                            // The whole data object goes to showLiveDetail. If data is null, the
                            // view still receives it; only a failed parse stops the call.
                            view.showLiveDetail(liveDetailBean.getData());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });
    }
}
