/*
 * Loads the subject list with one OkGo GET request and passes the Gson-parsed data to a
 * SubjectListView2.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.SubjectBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.SubjectListView2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

public class SubjectListLoader implements SubjectFetchCallback {

    @Override
    public void showSubjects(SubjectListView2 view, Context context) {
        // Tagged with the calling screen's class name; no query parameters are sent.
        GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/subject")
                .tag(context.getClass().getSimpleName());
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
                try {
                    // A parse error or null data is caught and dropped, and onDataError is empty,
                    // so on failure showSubjects is never called.
                    SubjectBean resultsData = gsonHelper.fromJson(data, SubjectBean.class);
                    view.showSubjects(resultsData.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }
}
