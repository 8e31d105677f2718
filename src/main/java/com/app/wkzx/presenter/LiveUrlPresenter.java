/*
 * Loads live lesson data through a LivePlayRemote and hands the play-URL result to a LiveUrlView.
 * loadLesson sends the category, course and version strings, with the context placed before the
 * version. loadLessonList sends only a context. Results return through showLiveUrl, showEmpty and
 * detachView while the view is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.CourseDetailCallback;
import com.app.wkzx.api.LivePlayRemote;
import com.app.wkzx.bean.LiveUrlBean;
import com.app.wkzx.view.LiveUrlView;

public class LiveUrlPresenter implements LessonPresenter, CourseDetailView3 {
    private CourseDetailCallback model;
    private LiveUrlView view;


    public LiveUrlPresenter(LiveUrlView view) {
        this.view = view;
        this.model = new LivePlayRemote();
    }

    /**
     * This keeps the view reference and only calls hideLoading; onDestroy is what clears the view.
     */
    @Override
    public void detachView() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * An empty result calls showLoading on the view.
     */
    @Override
    public void showEmpty() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void showLiveUrl(LiveUrlBean.DataBean detailBean) {
        if (view != null) {
            view.showLiveUrl(detailBean);
        }
    }

    @Override
    public void loadLesson(String categoryId, String coursesId, Context context, String courseVersion) {
        model.loadCourseDetail(this, categoryId, coursesId, context, courseVersion);
    }

    @Override
    public void loadLessonList(Context context) {
        model.loadCourseSummary(this, context);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

}
