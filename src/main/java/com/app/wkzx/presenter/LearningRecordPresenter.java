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

public class LearningRecordPresenter implements LearningRecordRequests,LearningRecordCallbacks {

    /**
     * Null after onDestroy. Both callbacks check it, so a late response is ignored.
     */
    private LearningRecordView view;
    private OrderCallback model;

    public LearningRecordPresenter(LearningRecordView view) {
        this.view = view;
        model=new LearningRecordRequest();
    }

    @Override
    public void onRecordsEmpty() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onRecordsLoaded(List<LearningRecordBean.DataBean.ListBean> list) {
        if (view != null) {
            view.showLearningRecords(list);
        }
    }

    @Override
    public void requestRecords(int id, String phone, Context context) {
        // The id and phone are passed unchanged, with this presenter as the receiver.
        model.showOrder(this,id,phone,context);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
