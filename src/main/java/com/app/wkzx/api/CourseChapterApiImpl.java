/*
 * Implements CourseChapterApi. Chapter videos are queued with OkDownload under a key built from
 * the item, and video details come from the course chapter endpoint as a VideoBean passed to the
 * view.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ChapterVideoView;
import com.app.wkzx.utils.DownloadListener;
import com.google.gson.Gson;

import java.io.File;

public class CourseChapterApiImpl implements CourseChapterApi {

    @Override
    public void downloadChapterVideo(ChapterVideoView view, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean) {


        com.lzy.okgo.request.GetRequest<File> request = com.lzy.okgo.OkGo.get(bean.getUrl());

        // Queue the chapter video for download, saved as an .mp4 named after the chapter item
        com.lzy.okserver.OkDownload.request(bean.getClassroom_id() + "_" + bean.getId() + "_" + bean.getName(), request)
                .fileName(bean.getClassroom_id() + "_" + bean.getId() + "_" + bean.getName() + ".mp4")
                .extra1(bean)
                .save()
                .register(new DownloadListener())
                .start();
    }

    @Override
    public void loadChapterVideo(ChapterVideoView view, int classroomId, int courseId, int chapterId, int itemId, Context context) {
        com.lzy.okgo.OkGo.<String>get("https://api.edu-service.example/mv1/course/chapter")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .params("course_id", courseId)
                .params("chapter_id", chapterId)
                .params("item_id", itemId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gsonHelper = new Gson();
                        try {
                            VideoBean videoBean = gsonHelper.fromJson(data, VideoBean.class);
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
