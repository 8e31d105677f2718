/*
 * Fetches the subject list with one GET and shows it on a ProgressView2 through showSubjectList.
 * Parsing runs with Gson inside a try block, so a parse failure stops before the view is called.
 * Error replies are ignored.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.SubjectBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ProgressView2;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

public class SubjectFetcher implements ProgressCallback {
    @Override
    public void loadProgress(ProgressView2 view, Context context) {
        // The request is tagged with the caller's simple class name so OkGo can cancel it by that
        // tag.
        OkGo.<String>get("https://api.service.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            SubjectBean subjectBean = gsonHelper.fromJson(data,SubjectBean.class);
                            // The whole data value is passed on, and it may be null if the reply
                            // lacks it.
                            view.showSubjectList(subjectBean.getData());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });
    }
}
