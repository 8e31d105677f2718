/*
 * Serves chapter items for a ChapterSelectView. One method queues a chapter video with OkDownload;
 * the other fetches the video details for a chapter item and passes the parsed VideoBean to the
 * view.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ChapterSelectView;
import com.app.wkzx.utils.DownloadListener;
import com.google.gson.Gson;

import java.io.File;

public class ChapterVideoRemote implements ChapterSelectCallback {

    @Override
    public void showListItem(ChapterSelectView view, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean model) {

        // The GET targets the item's video URL; its response type is File because OkDownload
        // writes the body to disk.
        com.lzy.okgo.request.GetRequest<File> request = com.lzy.okgo.OkGo.get(model.getUrl());

        // Queue the chapter video for download, saved as an .mp4 named after the chapter item
        com.lzy.okserver.OkDownload.request(model.getClassroom_id() + model.getId() + model.getName(), request)
                .fileName(model.getClassroom_id() + model.getId() + model.getName() + ".mp4")
                .extra1(model)
                .save()
                .register(new DownloadListener())
                .start();

    }

    /**
     * The parameters map onto the query in order: classroomId to classroom_id, id to course_id,
     * page to chapter_id and effect to item_id.
     */
    @Override
    public void showChapterPage(ChapterSelectView view, int classroomId, int id, int page, int effect, Context context) {

        com.lzy.okgo.OkGo.<String>get("https://api.edu-service.example/mv1/course/chapter")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .params("course_id", id)
                .params("chapter_id", page)
                .params("item_id", effect)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {

                        Gson gsonHelper = new Gson();
                        try {
                            VideoBean videoBean = gsonHelper.fromJson(data, VideoBean.class);
                            // The view is called only when parsing succeeds; a failed request or
                            // an unparseable body leaves it without a call.
                            view.showVideo(videoBean);
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
