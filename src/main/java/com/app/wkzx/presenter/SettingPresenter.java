/*
 * Connects a StateView to an AccountVerifyLoader. The request methods pass this presenter and
 * their arguments straight to the same-named model calls, so this presenter is the callback. The
 * display methods relay to the view under other names, for example hideLoading becomes dismiss and
 * showToast becomes showError. They do nothing once onDestroy has cleared contractView.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.AccountVerifyLoader;
import com.app.wkzx.api.LiveCourseSource;
import com.app.wkzx.view.StateView;

public class SettingPresenter implements ResetPasswordPresenter, SettingsView {

    private LiveCourseSource model;
    private StateView contractView;

    public SettingPresenter(StateView view) {
        this.contractView = view;
        model = new AccountVerifyLoader();
    }

    @Override
    public void hideLoading() {
        if (contractView != null) {
            contractView.dismiss();
        }
    }

    /**
     * The flag passes unchanged: setFavorite(true) calls setEnabled(true).
     */
    @Override
    public void setFavorite(boolean favorite) {
        if (contractView != null) {
            contractView.setEnabled(favorite);
        }
    }

    @Override
    public void showToast(String message) {
        if (contractView != null) {
            contractView.showError(message);
        }
    }

    /**
     * release goes to the model without checking contractView, so it still runs after onDestroy.
     */
    @Override
    public void release() {
        model.release(this);
    }

    @Override
    public void setEnabledState(boolean enabled) {
        if (contractView != null) {
            contractView.setRefreshing(enabled);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // showErrorMessage reaches the view as showTip, while showToast uses showError.
        if (contractView != null) {
            contractView.showTip(message);
        }
    }

    @Override
    public void submitFeedback(String title, String content, String file, Context context) {
        model.submitFeedback(this, title, content, file, context);
    }

    @Override
    public void verifyForgotPhone(String phone, String aToken, Context context) {
        model.verifyForgotPhone(this, phone, aToken, context);
    }

    @Override
    public void loadCaptchaImage(Context context) {
        model.loadCaptchaImage(this,context);
    }

    @Override
    public void setVisibleState(boolean isLoading) {
        if (contractView != null) {
            contractView.setLoadingState(isLoading);
        }
    }

    @Override
    public void onDestroy() {
        contractView = null;
    }

    @Override
    public void verifyCaptcha(String phone, String captcha, Context context) {
        model.verifyCaptcha(this, phone, captcha, context);
    }

    @Override
    public void resetPassword(String phone, String captcha, String psw, String rePsw, String aToken, String isReset, Context context) {
        model.resetPassword(this,phone,captcha,psw,rePsw,aToken,isReset,context);
    }
}
