/*
 * Connects a LearningRecordView2 to a UserInfoApi model held as OrderStateListener. Each load
 * method hands this presenter to a model method named after a lifecycle step (onStart, onPause,
 * onResume, onStop, onFinish). The show methods relay user info, records, totals, counts and rank
 * to the view under different names while it is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.OrderStateListener;
import com.app.wkzx.api.UserInfoApi;
import com.app.wkzx.bean.LearningRecordBean;
import com.app.wkzx.bean.LearningTotalBean;
import com.app.wkzx.bean.UserBean;
import com.app.wkzx.view.LearningRecordView2;

import java.util.List;

public class LearningRecordPresenter3 implements LearningRecordCallback, LearningRecordPresenterBase {
    private LearningRecordView2 view;
    private OrderStateListener model;

    public LearningRecordPresenter3(LearningRecordView2 view) {
        this.view = view;
        model = new UserInfoApi();
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        if (null != view) {
            view.showUser(userBean);
        }
    }

    /**
     * Forwards the count to the view's showDuration.
     */
    @Override
    public void showCount(int count) {
        if (null != view) {
            view.showDuration(count);
        }
    }

    @Override
    public void showLearningRecords(List<LearningRecordBean.DataBean.ListBean> listBeen) {
        if (null != view) {
            view.showRecords(listBeen);
        }
    }

    @Override
    public void loadUserInfo(Context context) {
        model.onStart(this, context);
    }

    /**
     * Requests study records through the model's onPause; each load method maps to exactly one
     * model method.
     */
    @Override
    public void loadStudyRecords(Context context) {
        model.onPause(this, context);

    }

    @Override
    public void loadStudyTotal(Context context) {
        model.onResume(this, context);
    }

    @Override
    public void loadStudyStatistics(Context context) {
        model.onStop(this, context);
    }

    @Override
    public void showLearningTotal(LearningTotalBean.DataBean dataBean) {
        if (null != view) {
            view.showTotal(dataBean);
        }
    }

    /**
     * Passes the rank value to the view's showProgress.
     */
    @Override
    public void showProgress(int rank) {
        if (null != view) {
            view.showProgress(rank);
        }
    }

    /**
     * Detaches the view; later load calls still reach the model.
     */
    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadLearningData(Context context) {
        model.onFinish(this, context);
    }
}
