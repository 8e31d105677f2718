/*
 * Sends two kinds of request to a PhoneApi model and relays two results to a SimpleActionView.
 * showCommentResult passes id and verifyCode to sendSms, submitComment passes url and keyword to
 * changePhone, and onCodeSent and onPhoneChanged forward to the view method of the same name while
 * a view is attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.PhoneApi;
import com.app.wkzx.api.PhoneCallback;
import com.app.wkzx.view.SimpleActionView;

/**
 * 考试
 */
public class ExamPresenter implements CourseCommentView,ComboView2 {

    private SimpleActionView view;
    private PhoneCallback model;

    public ExamPresenter(SimpleActionView view) {
        this.view = view;
        model=new PhoneApi();
    }

    @Override
    public void showCommentResult(String id, String verifyCode, Context context) {
        model.sendSms(this,id,verifyCode,context);
    }

    @Override
    public void submitComment(String url, String keyword, Context context) {
        model.changePhone(this,url,keyword,context);
    }

    @Override
    public void onPhoneChanged() {
        if (view != null) {
            view.onPhoneChanged();
        }
    }

    @Override
    public void onCodeSent() {
        if (view != null) {
            view.onCodeSent();
        }
    }

    /**
     * After this, onCodeSent and onPhoneChanged do nothing, while both request methods still call
     * the model.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
