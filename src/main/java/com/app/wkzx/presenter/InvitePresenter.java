/*
 * Fetches a paged invitation list and an invitation total from an InviteRepo model, passing this
 * presenter with each request, and forwards the InviteView callbacks to an InvitationView. The
 * total goes to showInviteTotal and the list goes to showInvitationList, only while a view is
 * attached.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.CourseListCallback;
import com.app.wkzx.api.InviteRepo;
import com.app.wkzx.bean.InvitationBean;
import com.app.wkzx.bean.InviteTotalBean;
import com.app.wkzx.view.InvitationView;

import java.util.List;

/**
 * 邀请
 */

public class InvitePresenter implements InviteRequests,InviteView {

    private InvitationView view;
    private CourseListCallback model;

    public InvitePresenter(InvitationView view) {
        this.view = view;
        model=new InviteRepo();
    }

    @Override
    public void showInviteTotal(InviteTotalBean.DataBean data) {
        if (view != null) {
            view.showInviteTotal(data);
        }
    }

    @Override
    public void showEmpty() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void showInvitations(List<InvitationBean.DataBean.ListBean> data) {
        if (view != null) {
            view.showInvitationList(data);
        }
    }

    /**
     * The page number goes straight through to the model's showCourses, with no bounds check here.
     */
    @Override
    public void requestInvitations(int page, Context context) {
        model.showCourses(this,page,context);
    }

    /**
     * Sends only the Context and this presenter; the model's showEmpty is the call that requests
     * the total.
     */
    @Override
    public void requestInviteTotal(Context context) {
        model.showEmpty(this,context);
    }

    /**
     * Detaches the view so the three InviteView callbacks stop reaching it; requests can still be
     * issued.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
