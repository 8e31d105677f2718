/*
 * Loads one page of live class rooms for a subject into an ExamRecordView, and calls showEmpty
 * once the page reaches the total count. Of the live list loaders shown, only this one reports
 * error replies to the view, through onLoadError.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.LiveListBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ExamRecordView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

public class SubjectLiveRemote implements ExamRecordCallback {

    @Override
    public void loadExamRecords(ExamRecordView view, int page, int is_free, String subject_id, Context context) {
        OkGo.<String>get("https://api.service.example/mv1/class-room/live")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id", subject_id)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataError(String message) {
                        // Error replies call onLoadError, but a parse failure in onDataSuccess
                        // does not.
                        view.onLoadError();
                    }

                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            LiveListBean liveListBean = new Gson().fromJson(data, LiveListBean.class);
                            view.showLiveList(liveListBean.getData().getList());
                            // This check runs after showLiveList, so the page is still shown if
                            // the pagination lookup throws. For example, page 3 with totalCount 25
                            // gives 30 >= 25 and calls showEmpty, while page 2 gives 20 and does
                            // not.
                            if (page * 10 >= liveListBean.getData().getPagination().getTotalCount()){
                                view.showEmpty();
                            }
                        }catch (Exception e){
                        }
                    }

                });
    }
}
