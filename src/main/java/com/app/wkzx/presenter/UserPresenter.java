/*
 * Connects a UserView2 to a CourseRepo. The four AccountView requests pass this presenter to
 * CourseApi calls, and the VersionView replies forward to the view while contractView is set.
 * loadUserInfo sends name and pwd to loadCourseDetail, and the other three requests keep their
 * names. showUser, showVersion and showCount pass their values unchanged.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.CourseApi;
import com.app.wkzx.api.CourseRepo;
import com.app.wkzx.bean.UserBean;
import com.app.wkzx.bean.VersionBean;
import com.app.wkzx.view.UserView2;

public class UserPresenter implements AccountView, VersionView {

    private CourseApi model;
    private UserView2 contractView;

    public UserPresenter(UserView2 view) {
        this.contractView = view;
        model = new CourseRepo();
    }

    @Override
    public void loadUserInfo(String name, String pwd,Context context) {
        // name and pwd go to the model in that order; the presenter neither checks nor stores
        // them.
        model.loadCourseDetail(this, name, pwd,context);
    }

    @Override
    public void loadCourseTags(Context context) {
        model.loadCourseTags(this,context);
    }

    @Override
    public void loadCourseCategories(Context context) {
        model.loadCourseCategories(this, context);
    }

    @Override
    public void loadCourseList(Context context) {
        model.loadCourseList(this, context);
    }

    @Override
    public void showUser(UserBean user) {
        if (contractView != null) {
            contractView.showUser(user);
        }
    }

    @Override
    public void showVersion(VersionBean.DataBean version) {
        if (contractView != null) {
            contractView.showVersion(version);
        }
    }

    /**
     * The model's showLogout ends the update download: the view closes its dialog (onLogout).
     * The model's onLogout is the signed-out reply: the view leaves for sign-in (hideLoading).
     */
    @Override
    public void showLogout() {
        if (contractView != null) {
            contractView.onLogout();
        }
    }

    @Override
    public void showCount(int count) {
        if (contractView != null) {
            contractView.showCount(count);
        }
    }

    @Override
    public void onLogout() {
        if (contractView != null) {
            contractView.hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the view drops later replies, but requests still reach the model because they
        // never use contractView.
        contractView = null;
    }
}
