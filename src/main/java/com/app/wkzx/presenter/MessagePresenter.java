/*
 * Connects a PageActionView to an SmsAuthLoader. loadMessages hands phone and mobile to sendSms,
 * and sendMessage hands its four values to bindAccount, each call with this presenter as the
 * callback. The three reply methods relay to the view under other names. All replies are dropped
 * once onDestroy clears contractView.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.SmsAuthCallback;
import com.app.wkzx.api.SmsAuthLoader;
import com.app.wkzx.view.PageActionView;

public class MessagePresenter implements BindPhonePresenter, CourseDetailsView {

    private SmsAuthCallback model;
    private PageActionView contractView;

    public MessagePresenter(PageActionView view) {
        this.contractView = view;
        model = new SmsAuthLoader();
    }

    @Override
    public void loadMessages(String phone, String mobile, Context context) {
        model.sendSms(this,phone,mobile, context);
    }

    @Override
    public void sendMessage(String phone, int user_id, String catid, String school_opt, Context context) {
        model.bindAccount(this,phone, user_id,catid, school_opt, context);
    }

    @Override
    public void showLoading() {
        // showLoading reaches the view as showNetworkError.
        if (contractView != null) {
            contractView.showNetworkError();
        }
    }

    @Override
    public void showError() {
        if (contractView != null) {
            // showError reaches the view as showLoadingDialog.
            contractView.showLoadingDialog();
        }
    }

    @Override
    public void showEmpty() {
        if (contractView != null) {
            // showEmpty reaches the view as hideLoadingDialog.
            contractView.hideLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        contractView = null;
    }
}
