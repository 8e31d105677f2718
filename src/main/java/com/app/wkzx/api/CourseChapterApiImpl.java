package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ChapterVideoView;
import com.app.wkzx.utils.DownloadListener;
import e.e.a.f_2;

import java.io.File;

/**
 * Loads and downloads chapter videos for one course item.
 */
public class CourseChapterApiImpl implements CourseChapterApi {

    @Override
    public void downloadChapterVideo(ChapterVideoView view, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean) {


        // The task key and the file name below use the same concatenation of classroom id, item id
        // and name. Change both together or they stop matching.
        com.lzy.okgo.m.b<File> request = com.lzy.okgo.a.h(bean.getUrl());

        // Queue the chapter video for download, saved as an .mp4 named after the chapter item
        com.lzy.okserver.a.m(bean.getClassroom_id() + bean.getId() + bean.getName(), request)
                .f(bean.getClassroom_id() + bean.getId() + bean.getName() + ".mp4")
                .c(bean)
                .u()
                .q(new DownloadListener())
                .v();
    }

    @Override
    public void loadChapterVideo(ChapterVideoView view, int classroomId, int courseId, int chapterId, int itemId, Context context) {
        com.lzy.okgo.a.<String>h("https://api.edu-service.example/mv1/course/chapter")
                .s0(context.getClass().getSimpleName())
                .g0("classroom_id", classroomId)
                .g0("course_id", courseId)
                .g0("chapter_id", chapterId)
                .g0("item_id", itemId)
                .F(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        f_2 gsonHelper = new f_2();
                        try {
                            VideoBean videoBean = gsonHelper.n(data, VideoBean.class);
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
