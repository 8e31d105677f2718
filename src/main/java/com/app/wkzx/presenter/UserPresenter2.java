/*
 * Handles a user-profile screen through a UserProfileApiImpl model. The update, avatar upload,
 * subject, unbind and user-info calls are each forwarded to one model method, with this presenter
 * as the first argument. Results return as a full user, a user detail, subjects, a message or an
 * empty state. They are relayed to UserView while it is attached, and onDestroy clears it.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.FeedbackSource;
import com.app.wkzx.api.UserProfileApiImpl;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.UserBean;
import com.app.wkzx.view.UserView;

import java.io.File;
import java.util.List;

public class UserPresenter2 implements UserPresenterContract, UserInfoView {
    private FeedbackSource model;
    private UserView view;


    public UserPresenter2(UserView view) {
        this.view = view;
        this.model = new UserProfileApiImpl();
    }

    @Override
    public void updateUserInfo(String accessToken, String userName, String nickName, String gender, String birthday, String address, String introduce, String pe, Context context) {
        // All eight profile strings go unchanged and in the same order to submitFeedback. No field
        // is checked or trimmed here, so empty strings are sent as they are.
        model.submitFeedback(this, accessToken, userName, nickName, gender, birthday, address, introduce, pe, context);
    }

    @Override
    public void uploadAvatar(File file, Context context) {
        // The file is handed on as received, without checking that it exists.
        model.uploadFeedbackImage(this, file, context);
    }

    @Override
    public void loadSubjects(Context context) {
        model.loadFeedbackInfo(this, context);
    }

    @Override
    public void showUserInfo(UserBean user) {
        if (view != null) {
            view.showUser(user);
        }
    }

    @Override
    public void showSubjects(List<SubjectBean.DataBean> subjectBeans) {
        if (view != null) {
            view.showSubjects(subjectBeans);
        }
    }

    /**
     * The empty state is shown through showLogout.
     */
    @Override
    public void showEmptyState() {
        if (view != null) {
            view.showLogout();
        }
    }

    @Override
    public void unbindAccount(String userId, Context context) {
        // Sends the user id to loadFeedbackDetail, with this presenter first.
        model.loadFeedbackDetail(this, userId, context);
    }

    @Override
    public void showUserDetail(UserBean.DataBean detail) {
        if (view != null) {
            view.showUserInfo(detail);
        }
    }

    /**
     * Messages are shown through showUserError.
     */
    @Override
    public void showMessage(String message) {
        if (view != null) {
            view.showUserError(message);
        }
    }

    @Override
    public void loadUserInfo(Context context) {
        model.loadFeedbackList(this, context);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }
}
