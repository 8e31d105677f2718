/*
 * Drives a PasswordApi model with two requests and maps three PasswordView callbacks onto an
 * ItemActionView. requestResult sends myId and mission through sendSms, and requestAnswers sends
 * four strings through resetPassword. Each callback calls exactly one view method, and only while
 * a view is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.PasswordApi;
import com.app.wkzx.api.PasswordCallback;
import com.app.wkzx.view.ItemActionView;

/**
 * 结果
 */

public class ExerciseResultPresenter implements ChangePasswordPresenter, PasswordView {

    private ItemActionView view;
    private PasswordCallback model;

    public ExerciseResultPresenter(ItemActionView view) {
        this.view = view;
        model=new PasswordApi();
    }

    /**
     * The two strings are passed to sendSms in the same order, after this presenter and before the
     * Context.
     */
    @Override
    public void requestResult(String myId, String mission, Context context) {
        model.sendSms(this,myId,mission,context);
    }

    @Override
    public void showResetSuccess() {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void showSmsSent() {
        if (view != null) {
            view.showErrorView();
        }
    }

    @Override
    public void onResultShown() {
        if (view != null) {
            view.showNoData();
        }
    }

    /**
     * Only the view reference is dropped; the PasswordApi model stays, so requests made after this
     * still go out.
     */
    @Override
    public void onDestroy() {
        view = null;
    }

    /**
     * ayId, userId, examId and data are handed to resetPassword in this order, preceded by this
     * presenter.
     */
    @Override
    public void requestAnswers(String ayId, String userId, String examId, String data, Context context) {
        model.resetPassword(this,ayId,userId,examId,data,context);
    }
}
