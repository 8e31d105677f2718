/*
 * Builds the live class room query for one page of a subject, optionally narrowed by is_free, and
 * also fetches the subject list. Both report to a CourseListView4. Each reply is parsed with Gson
 * inside a try block, so a parse failure stops before the view call, and error replies are
 * ignored.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.LiveListBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CourseListView4;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;

/**
 * Loads live lists and subjects for a CourseListView4.
 */
public class SubjectRemote implements ClassRoomSource {

    @Override
    public void loadClassRooms(CourseListView4 view, int page, int is_free, String subject_id, Context context) {
        // The request is held in a variable so that is_free can be added conditionally before page
        // and subject_id are chained on.
        Request result = OkGo.<String>get("https://api.service.example/mv1/class-room/live")
                .tag(context.getClass().getSimpleName());
        // -1 means no free/paid filter
        if (is_free != -1){
            result.params("is_free", is_free);
        }
        // params returns the same request, so the chain continues on the request that may already
        // hold is_free.
        result.params("page", page)
                .params("subject_id", subject_id)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            LiveListBean liveListBean = new Gson().fromJson(data,LiveListBean.class);
                            view.showLiveList(liveListBean.getData().getList());
                            // showEmpty follows showLiveList. With page 1 and totalCount 8, 10 >=
                            // 8 marks the end. With page 1 and totalCount 15, 10 < 15 leaves more
                            // pages.
                            if (page * 10 >= liveListBean.getData().getPagination().getTotalCount()){
                                view.showEmpty();
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String message) {
                        
                    }
                });
    }

    @Override
    public void loadClassRoomInfo(CourseListView4 view, Context context) {
        // Uses the same subject endpoint and parsing as SubjectFetcher, but delivers to a
        // CourseListView4.
        OkGo.<String>get("https://api.service.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            SubjectBean subjectBean = gsonHelper.fromJson(data,SubjectBean.class);
                            // The subject data goes to showSubjects. SubjectFetcher sends the same
                            // data to showSubjectList instead.
                            view.showSubjects(subjectBean.getData());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String message) {

                    }
                });
    }
}
