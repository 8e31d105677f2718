/*
 * Connects a SubjectCategoryView to a SubjectListLoader. requestRecords calls the loader's
 * showSubjects with this presenter as the callback. The reply returns through showSubjects, which
 * passes the list to the view's showSubjectList. After onDestroy the reply is dropped.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.SubjectFetchCallback;
import com.app.wkzx.api.SubjectListLoader;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.view.SubjectCategoryView;

import java.util.List;

public class SubjectPresenter implements ExamRecordRequests, SubjectListView2 {

    private SubjectFetchCallback model;
    private SubjectCategoryView contractView;

    public SubjectPresenter(SubjectCategoryView view) {
        this.contractView = view;
        model = new SubjectListLoader();
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> list) {
        if (contractView != null) {
            contractView.showSubjectList(list);
        }
    }

    @Override
    public void requestRecords(Context context) {
        model.showSubjects(this, context);
    }

    @Override
    public void onDestroy() {
        contractView = null;
    }
}
