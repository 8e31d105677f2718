/*
 * Connects a TypeView to an InformationLoader. Three requests hand this presenter to the loader,
 * and five display methods forward replies unchanged to the same-named view methods.
 * loadCategories reaches loadExamTypes, while loadBanner and loadTypeList keep their names.
 * Display calls are skipped once onDestroy has cleared contractView.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.ExamAnswerSource;
import com.app.wkzx.api.InformationLoader;
import com.app.wkzx.bean.InformationBean;
import com.app.wkzx.bean.TypeListBean;
import com.app.wkzx.view.TypeView;

import java.util.List;

public class TypeListPresenter implements QuestionBankPresenter, ExamAnswerCallback {

    private ExamAnswerSource model;
    private TypeView contractView;

    public TypeListPresenter(TypeView view) {
        this.contractView = view;
        model = new InformationLoader();
    }


    @Override
    public void showInformation(List<InformationBean.DataBean.ListBean> list) {
        if (contractView != null) {
            contractView.showInformation(list);
        }
    }

    @Override
    public void loadBanner(int subjectId, Context context) {
        model.loadBanner(this, subjectId, context);
    }

    @Override
    public void loadCategories(int who, Context context) {
        // who passes through as given; the presenter neither checks nor maps it.
        model.loadExamTypes(this, who, context);
    }

    @Override
    public void showResult(String attachmentUrl, String tip) {
        if (contractView != null) {
            contractView.showResult(attachmentUrl, tip);
        }
    }

    /**
     * id and who go to the model in this order, with this presenter as the callback.
     */
    @Override
    public void loadTypeList(String id, int  who,Context context) {
        model.loadTypeList(this, id,who, context);
    }

    @Override
    public void showLoading() {
        if (contractView != null) {
            contractView.showLoading();
        }
    }

    @Override
    public void showEmpty() {
        if (contractView != null) {
            contractView.showEmpty();
        }
    }

    @Override
    public void showTypes(List<TypeListBean.DataBean> list) {
        if (contractView != null) {
            contractView.showTypes(list);
        }
    }

    @Override
    public void onDestroy() {
        contractView = null;
    }
}
