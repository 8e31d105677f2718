/*
 * Connects a view-package ExamPaperView to an ExamIndexApi model held as ReportResultCallback.
 * loadPapers passes this presenter and all its arguments to onReportResult, and the show methods
 * relay results to the view.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamIndexApi;
import com.app.wkzx.api.ReportResultCallback;
import com.app.wkzx.bean.ExaminationPaperListBean;
import com.app.wkzx.view.ExamPaperView;

import java.util.List;

/**
 * The fully qualified interface name is needed because the imported ExamPaperView from the view
 * package already occupies the simple name used for the field type.
 */
public class PaperListPresenter implements PaperListCallback, com.app.wkzx.presenter.ExamPaperView {

    private ExamPaperView view;
    private ReportResultCallback model;

    public PaperListPresenter(ExamPaperView view) {
        this.view = view;
        model = new ExamIndexApi();
    }

    @Override
    public void showEmpty() {
        if (null != view) {
            view.showEmpty();
        }
    }

    @Override
    public void showExamPapers(List<ExaminationPaperListBean> examinationPaperListBeen) {
        if (null != view) {
            view.showPapers(examinationPaperListBeen);
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadPapers(int switchStatus, String examID, String paperID, String examName, Context context) {
        model.onReportResult(this, switchStatus, examID, paperID, examName, context);
    }
}
