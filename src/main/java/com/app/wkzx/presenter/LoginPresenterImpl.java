package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.AccountApi;
import com.app.wkzx.api.CheckoutSource;
import com.app.wkzx.view.StatusView;

/**
 * Connects the login screen to AccountApi. A sent SMS code reaches the view as setLiked(true), a
 * finished login as setChecked(true), a finished third-party sign-in as showSubmitting, a
 * required phone binding as showResultCode, and a failed login as hideSubmitting.
 */
public class LoginPresenterImpl implements LoginPresenter, AuthCallback {
    private CheckoutSource model;
    private StatusView view;

    public LoginPresenterImpl(StatusView view) {
        this.view = view;
        this.model = new AccountApi();
    }

    @Override
    public void login(String agencyInviteCode, String signName, String signPwd, int signType, Context context) {
        model.submitOrder(this, agencyInviteCode, signName, signPwd, signType, context);
    }

    @Override
    public void loginByThirdParty(String platform, String code, Context context) {
        model.loadCheckoutInfo(this, platform, code, context);
    }

    @Override
    public void sendSmsCode(String inviteCode, String phone, String type, Context context) {
        model.loadCoupons(this, inviteCode, phone, type, context);
    }

    @Override
    public void onLoginResult(boolean success) {
        if (view != null) {
            view.setChecked(success);
        }
    }

    @Override
    public void onLoginError() {
        if (view != null) {
            view.hideSubmitting();
        }
    }

    @Override
    public void onSmsResult(boolean sent) {
        if (view != null) {
            view.setLiked(sent);
        }
    }

    @Override
    public void onAuthSuccess() {
        if (view != null) {
            view.showSubmitting();
        }
    }

    @Override
    public void showBindRequired(int bindFlag, String bindType) {
        if (view != null) {
            view.showResultCode(bindFlag, bindType);
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
