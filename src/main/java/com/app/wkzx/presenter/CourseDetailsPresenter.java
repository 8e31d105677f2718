/*
 * Links a chapter list to video playback. Picking a chapter item or playing a chapter is handed to
 * ChapterVideoRemote with this presenter as the callback. A VideoBean reported back through
 * showVideo is passed to the VideoView if it is still attached. onDestroy clears the view
 * reference, so later results are dropped.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.VideoBean;
import com.app.wkzx.api.ChapterSelectCallback;
import com.app.wkzx.api.ChapterVideoRemote;
import com.app.wkzx.view.VideoView;

public class CourseDetailsPresenter implements ChapterListView, ChapterSelectView {

    private VideoView view;
    private ChapterSelectCallback model;

    public CourseDetailsPresenter(VideoView view) {
        this.view = view;
        this.model = new ChapterVideoRemote();
    }

    @Override
    public void showChapterDetail(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean) {

        // Unlike playChapter, takes no Context; the selected list item itself goes to the model.
        model.showListItem(this, bean);
    }

    @Override
    public void showVideo(VideoBean bean) {

        if (view != null) view.showVideo(bean);
    }

    @Override
    public void playChapter(int id, int number, int position, int type, Context context) {
        model.showChapterPage(this, id, number, position, type, context);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
