/*
 * Requests learning records from a LearningRecordRequest model by id and phone, passing this
 * presenter, and forwards the list it receives to the LearningRecordView's showLearningRecords
 * while a view is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.LearningRecordRequest;
import com.app.wkzx.api.OrderCallback;
import com.app.wkzx.bean.LearningRecordBean;
import com.app.wkzx.view.LearningRecordView;

import java.util.List;

/**
 * 学习记录
 */

public class LearningRecordPresenter implements LearningRecordPresenter2,OrderView2 {

    private LearningRecordView view;
    private OrderCallback model;

    public LearningRecordPresenter(LearningRecordView view) {
        this.view = view;
        model=new LearningRecordRequest();
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void showLearningRecords(List<LearningRecordBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showLearningRecords(list);
        }
    }

    /**
     * Arguments reach the model's showOrder as this presenter, id, phone and context, in that
     * order.
     */
    @Override
    public void requestRecords(int id, String phone, Context context) {
        model.showOrder(this,id,phone,context);
    }

    /**
     * Both callbacks check view, so anything arriving after this is discarded rather than shown.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
