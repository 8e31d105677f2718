/*
 * Fetches the user's class rooms with status "all" through DataCallback, binds the body to
 * LessonsRecordBean with a default Gson and passes its list to a LessonsRecordListView.
 */
package com.app.wkzx.api.studyrecord;

import android.content.Context;

import com.app.wkzx.bean.studyrecord.LessonsRecordBean;
import com.app.onlinecourse.callback.ApiUrls;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.studyrecord.LessonsRecordListView;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 课件列表
 */
public class ClassRoomRecordLoader {

    public void loadClassRooms(LessonsRecordListView v, Context c) {
        String url = ApiUrls.USER_CLASS_ROOM;

        // Tagged with the caller's simple class name so the request can be cancelled through OkGo
        // by that tag.
        OkGo.<String>get(url)
                .tag(c.getClass().getSimpleName())
                .params("status", "all")
                .execute(new DataCallback(c) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson g = new Gson();
                        LessonsRecordBean data;
                        try {
                            // If the body fails to bind or has no data object, the thrown
                            // exception leads to an empty list for the view; a data object without
                            // a list passes null through.
                            data = g.fromJson(json, LessonsRecordBean.class);
                            List<LessonsRecordBean.DataBean.ListBean> l = data.getData().getList();
                            v.showLessonsRecords(l);

                        } catch (Exception e) {
                            v.showLessonsRecords(new ArrayList<LessonsRecordBean.DataBean.ListBean>());
                        }
                    }

                    // Left empty, so on a server or transport error the view is never called and
                    // only DataCallback's toast appears.
                    @Override
                    public void onDataError(String result) {

                    }
                });
    }

}
