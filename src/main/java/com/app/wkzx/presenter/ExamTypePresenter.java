/*
 * Connects an ExamTypeView to an ExamApi2 model held as ExamTypeModel and passes this presenter to
 * each model call. Two load methods map onto differently named model calls: loadExamTypeDetail
 * calls addExamFeedback, and loadExamTypeList calls loadQiniuToken.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamApi2;
import com.app.wkzx.api.ExamTypeModel;
import com.app.wkzx.bean.ExamTypeBean;
import com.app.wkzx.view.ExamTypeView;

import java.util.List;

public class ExamTypePresenter implements ExamTypeCallback, ExamTypePresenterBase {

    private ExamTypeView view;
    private ExamTypeModel model;

    public ExamTypePresenter(ExamTypeView view) {
        this.view = view;
        model = new ExamApi2();
    }

    @Override
    public void loadExamTypes(Context context) {
        model.loadExamTypes(this, context);
    }

    @Override
    public void showExamTypes(List<ExamTypeBean.DataBean> examTypeBeen) {
        if (null != view) {
            view.showExamTypes(examTypeBeen);
        }
    }

    /**
     * The feedback-added callback makes the view refresh rather than hand it any data.
     */
    @Override
    public void onFeedbackAdded() {
        if (null != view) {
            view.onRefresh();
        }
    }

    /**
     * Forwards both strings to the view's showResult in the same order.
     */
    @Override
    public void showQiniuToken(String examType, String allDuration) {
        if (null != view) {
            view.showResult(examType, allDuration);
        }
    }

    @Override
    public void loadExamTypeDetail(String data, Context context) {
        model.addExamFeedback(this, data, context);
    }

    @Override
    public void loadExamTypeList(Context context) {
        model.loadQiniuToken(this, context);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
