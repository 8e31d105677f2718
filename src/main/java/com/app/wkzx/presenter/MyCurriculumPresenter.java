/*
 * Connects a MyCurriculumView to a CurriculumApi model held as ExamItemCallback. downloadCourse
 * passes this presenter, a position and a course number to onExamItemAction. showEmpty and
 * showCurriculums relay to the view while it is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.CurriculumApi;
import com.app.wkzx.api.ExamItemCallback;
import com.app.wkzx.bean.MyCurriculumBean;
import com.app.wkzx.view.MyCurriculumView;

import java.util.List;

public class MyCurriculumPresenter implements CourseDownloadView, CurriculumListPresenterBase {

    private MyCurriculumView view;
    private ExamItemCallback model;

    public MyCurriculumPresenter(MyCurriculumView view) {
        this.view = view;
        model = new CurriculumApi();
    }

    @Override
    public void showEmpty() {
        if (null != view) {
            view.showEmpty();
        }
    }

    @Override
    public void showCurriculums(List<MyCurriculumBean.DataBean.ListBean> listBeen) {
        if (null != view) {
            view.showCurriculums(listBeen);
        }
    }

    @Override
    public void downloadCourse(int position, String courseNum, Context context) {
        model.onExamItemAction(this, position, courseNum, context);
    }

    /**
     * Clears the view, so any later showEmpty or showCurriculums call does nothing.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
