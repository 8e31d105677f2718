package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ChapterSelectView;
import com.app.wkzx.utils.DownloadListener;
import e.e.a.f_2;

import java.io.File;

/**
 * Same download and chapter-video flow as CourseChapterApiImpl, reported to a ChapterSelectView.
 */
public class ChapterVideoRemote implements ChapterSelectCallback {

    @Override
    public void showListItem(ChapterSelectView view, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean model) {

        // The download key and the file name are both built from classroom id, item id and name.
        // Keep the two concatenations identical.
        com.lzy.okgo.m.b<File> request = com.lzy.okgo.a.h(model.getUrl());

        // Queue the chapter video for download, saved as an .mp4 named after the chapter item
        com.lzy.okserver.a.m(model.getClassroom_id() + model.getId() + model.getName(), request)
                .f(model.getClassroom_id() + model.getId() + model.getName() + ".mp4")
                .c(model)
                .u()
                .q(new DownloadListener())
                .v();

    }

    @Override
    public void showChapterPage(ChapterSelectView view, int classroomId, int id, int page, int effect, Context context) {

        com.lzy.okgo.a.<String>h("https://api.edu-service.example/mv1/course/chapter")
                .s0(context.getClass().getSimpleName())
                .g0("classroom_id", classroomId)
                .g0("course_id", id)
                .g0("chapter_id", page)
                .g0("item_id", effect)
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
