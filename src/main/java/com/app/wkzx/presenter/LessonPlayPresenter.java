/*
 * Loads video detail for one item, identified by its classroom, course, chapter and item ids. It
 * passes the stored VideoPlayView2 straight to VideoApi, so results go to that callback and not
 * through this class.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.VideoApi;

public class LessonPlayPresenter {

    private VideoPlayView2 model;
    VideoApi service;

    public LessonPlayPresenter(VideoPlayView2 model) {
        this.model = model;
        this.service = new VideoApi();
    }

    public void loadVideo(int classroomId, int courseId, int chapterId, int itemId, Context context) {

        service.loadVideoDetail(model, classroomId, courseId, chapterId, itemId, context);
    }
}
