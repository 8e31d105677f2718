/*
 * Requests the class room years of a subject with one OkGo GET, tagged with the caller's class
 * name, and passes the parsed YearBean data to the view.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.YearBean;
import com.app.wkzx.presenter.YearListView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

/**
 * Loads the class room years of a subject; the list reaches the view unchanged.
 */
public class YearListLoader implements YearListCallback {

    @Override
    public void loadYears(final YearListView view, int subjectId, Context context) {
        OkGo.<String>get("https://api.courses.example/mv1/class-room/years")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            YearBean yearBean = new Gson().fromJson(data, YearBean.class);
                            // The year list goes to showSearchHistory, as YearListView names it. A
                            // failed request or parse leaves the view as it was.
                            view.showSearchHistory(yearBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }
}
