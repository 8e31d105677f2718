/*
 * Fetches a live course's play URL with a GET keyed by live_id and classroom_id, parses the reply
 * with Gson, and hands the data to a CourseDetailView3. Only loadCourseDetail sends a request;
 * loadCourseSummary is empty, and error replies reach no view.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.LiveUrlBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CourseDetailView3;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

public class LivePlayRemote implements CourseDetailCallback {

    @Override
    public void loadCourseDetail(CourseDetailView3 view, String live_id, String classroom_id, Context context, String live_status_str) {
        // The request is tagged with the caller's simple class name, so OkGo can cancel it by that
        // tag.
        OkGo.<String>get("https://api.service.example/mv1/live-course/play-url")
                .tag(context.getClass().getSimpleName())
                .params("live_id", live_id)
                .params("classroom_id", classroom_id)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            LiveUrlBean liveUrlBean = new Gson().fromJson(data,LiveUrlBean.class);
                            // The caller's live_id and live_status_str are written onto the parsed
                            // data so that the view gets them together with the URL. If getData()
                            // is null, the exception is caught and showLiveUrl is never called.
                            liveUrlBean.getData().setLive_id(live_id);
                            liveUrlBean.getData().setLive_status_str(live_status_str);
                            view.showLiveUrl(liveUrlBean.getData());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String message) {
                    }
                });
    }

    @Override
    public void loadCourseSummary(CourseDetailView3 view, Context context) {

    }
}
