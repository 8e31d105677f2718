/*
 * Maps the two requests onto the loader under different names. loadSearchHistory passes invite
 * code, phone and type to createFreeOrder, and searchCourses passes its five fields to
 * createOrder. Each call passes this presenter as the callback.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.OrderCreateService;
import com.app.wkzx.api.RegisterApi;
import com.app.wkzx.view.ToggleView;

/**
 * Registration screen: the register SMS and the registration itself go through RegisterApi. A sent
 * SMS reaches the view as setAutoPlay(true) (countdown), the registration result as
 * onRegisterResult.
 */
public class RegisterPresenterImpl implements CourseSearchPresenter, SwitchView {
    private OrderCreateService model;
    private ToggleView view;

    public RegisterPresenterImpl(ToggleView view) {
        this.view = view;
        this.model = new RegisterApi();
    }

    @Override
    public void loadSearchHistory(String inviteCode, String phone, String type, Context context) {
        model.createFreeOrder(inviteCode, phone, type, this, context);
    }

    @Override
    public void searchCourses(String agencyInviteCode, String phone, String password, int code, String inviteCode, Context context) {
        // The argument order here must match createOrder: agency code, phone, password, int code,
        // then the second invite code.
        model.createOrder(agencyInviteCode, phone, password, code, inviteCode, this, context);
    }

    @Override
    public void showState(boolean success) {
        if (view != null) {
            view.onRegisterResult(success);
        }
    }

    /**
     * The boolean goes on unchanged, so a false result reaches the view as setAutoPlay(false).
     */
    @Override
    public void showFlag(boolean sent) {
        if (view != null) {
            view.setAutoPlay(sent);
        }
    }

    @Override
    public void onDestroy() {
        // After this, showState and showFlag ignore any result still in flight.
        view = null;
    }
}
