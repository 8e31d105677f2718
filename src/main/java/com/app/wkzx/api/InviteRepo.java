/*
 * Implements CourseListCallback with two GET requests for an InviteView: a paged list of invite
 * records and an invite total. The list request calls showEmpty on the last page or on any parse
 * failure. The total request shows its data or does nothing.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.InvitationBean;
import com.app.wkzx.bean.InviteTotalBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.InviteView;
import com.lzy.okgo.OkGo;

import com.google.gson.Gson;

public class InviteRepo implements CourseListCallback {
    /**
     * 加载邀请记录列表
     * @param view InviteView
     * @param page 分页
     * @param context Context
     */
    @Override
    public void showCourses(InviteView view, int page, Context context) {
        // Only page is sent; nothing else narrows the invite-code list.
        OkGo.<String>get("https://backend.example/mv1/user/invite-code")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .execute(new DataCallback(context) {


                    @Override
                    public void onDataError(String body) {
                    }

                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            InvitationBean bean = new Gson().fromJson(body, InvitationBean.class);
                            view.showInvitations(bean.getData().getList());
                            // For page 5 with a page count of 5, showInvitations runs and then
                            // showEmpty.
                            if (page >= bean.getData().getPagination().getPageCount()) {
                                view.showEmpty();
                            }
                        } catch (Exception e) {
                            // The stack trace is printed first, and the view still receives
                            // showEmpty for a malformed body.
                            e.printStackTrace();
                            view.showEmpty();
                        }
                    }
                });
    }

    /**
     * 获取邀请统计
     * @param view InviteView
     * @param context Context
     */
    @Override
    public void showEmpty(InviteView view, Context context) {
        // Sends no params besides the tag, and the totals come back as a single data object.
        OkGo.<String>get("https://backend.example/mv1/user/invite-total")
                .tag(context.getClass().getSimpleName())
                .execute(new DataCallback(context) {


                    @Override
                    public void onDataError(String body) {

                    }

                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            InviteTotalBean bean = new Gson().fromJson(body, InviteTotalBean.class);
                            view.showInviteTotal(bean.getData());
                        } catch (Exception e) {

                        }
                    }
                });
    }

}
