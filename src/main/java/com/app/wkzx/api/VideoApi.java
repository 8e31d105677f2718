/*
 * Fetches one chapter item's video data for a classroom, course and chapter, and passes the parsed
 * VideoBean to a VideoPlayView2. It queries the same endpoint with the same four parameters as
 * CourseApi4.loadVideo. Unlike that method, it has no isCheck flag and reports no errors to the
 * view.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.VideoBean;
import com.app.wkzx.presenter.VideoPlayView2;
import com.lzy.okgo.OkGo;
import lib.json.core.GsonHelper;

/*
 * Api请求类
 */
public class VideoApi {
    public void loadVideoDetail(VideoPlayView2 view, int classroom_id, int courseId, int chapterId, int videoId, Context context) {
        OkGo.<String>get("https://api.lessons.example/mv1/course/chapter")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id",classroom_id)
                .params("course_id",courseId)
                .params("chapter_id",chapterId)
                .params("item_id",videoId)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataError(String error) {

                    }
                    @Override
                    public void onDataSuccess(String data) {
                        GsonHelper gh=new GsonHelper();
                        try {
                            // The whole parsed VideoBean, not just its data section, goes to the
                            // view.
                            VideoBean videoBean=gh.fromJson(data,VideoBean.class);
                            view.showVideo(videoBean);
                        }catch (Exception e){}
                    }
                });

    }
}
