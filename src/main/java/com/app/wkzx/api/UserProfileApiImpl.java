/*
 * Carries the user profile calls behind the FeedbackSource methods: reading the user's info,
 * cancelling an account binding, saving edited profile fields, loading the subject list and
 * uploading an avatar image. Each method builds an OkGo request tagged with the caller's class
 * name, parses the reply with Gson where needed, and hands the result to a UserInfoView method.
 * The class holds no state. Request errors never reach the view, and only the avatar upload reacts
 * to an unreadable reply, with a toast.
 */
package com.app.wkzx.api;

import android.content.Context;
import android.widget.Toast;

import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.UploadingHeadBean;
import com.app.wkzx.bean.UserBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.UserInfoView;
import com.app.wkzx.utils.AppUtils;
import com.google.gson.Gson;

import java.io.File;

public class UserProfileApiImpl implements FeedbackSource {
    @Override
    public void loadFeedbackList(final UserInfoView callback, final Context context) {
        // Posts to the user info path with no parameters. The reply fills the detail view, and the
        // phone is then saved under the userPhone key, the same key loadUserInfo in HomeApiImpl
        // writes.
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.<String>post("https://api.lessons.example/mv1/user/info").tag(context.getClass().getSimpleName());
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                try {
                    Gson gson = new Gson();
                    UserBean userBean = gson.fromJson(s, UserBean.class);
                    callback.showUserDetail(userBean.getData());
                    AppUtils.putStringPref("userPhone",userBean.getData().getPhone());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }

    @Override
    public void loadFeedbackDetail(final UserInfoView callback, String id, final Context context) {
        // The id argument is sent as bind_type. On success the view is told to show its empty
        // state, and the reply body is not read.
        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.<String>post("https://api.lessons.example/mv1/authorize/bind-cancel").tag(context.getClass().getSimpleName());

        request.params("bind_type", id);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                callback.showEmptyState();
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }

    @Override
    public void submitFeedback(final UserInfoView feedbackView,
                               String realname, String nickname, String sex,
                               String email, String subject_id, String signature
            , String introduce, String avatar, final Context context) {

        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.<String>post("https://api.lessons.example/mv1/user/info").tag(context.getClass().getSimpleName());

        // Each field is added only when it is neither null nor empty, so the server receives only
        // what was filled in. For example, a call with only nickname set sends just nickname.
        if (realname != null && !realname.equals("")) {
            request.params("realname", realname);
        }
        if (nickname != null && !nickname.equals("")) {
            request.params("nickname", nickname);
        }
        if (sex != null && !sex.equals("")) {
            request.params("sex", sex);
        }
        if (email != null && !email.equals("")) {
            request.params("email", email);
        }
        if (subject_id != null && !subject_id.equals("")) {
            request.params("subject_id", subject_id);
        }
        if (signature != null && !signature.equals("")) {
            request.params("signature", signature);
        }
        if (introduce != null && !introduce.equals("")) {
            request.params("introduce", introduce);
        }
        if (avatar != null && !avatar.equals("")) {
            request.params("avatar", avatar);
        }

        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                    UserBean userBean = gson.fromJson(s, UserBean.class);
                    // The whole parsed bean goes to the view, not just its data part.
                    feedbackView.showUserInfo(userBean);

                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }

    @Override
    public void loadFeedbackInfo(final UserInfoView feedbackView, final Context context) {
        // Same subject request as ExamApiImpl.loadAllItems, delivered to this view instead.
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.<String>get("https://api.lessons.example/mv1/subject").tag(context.getClass().getSimpleName());

        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {

                Gson gson = new Gson();
                try {
                    SubjectBean subjectBean = gson.fromJson(s, SubjectBean.class);
                    feedbackView.showSubjects(subjectBean.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }

    /**
     * 上传头像
     */
    @Override
    public void uploadFeedbackImage(final UserInfoView feedbackView, File img, final Context context) {

        com.lzy.okgo.request.PostRequest request = com.lzy.okgo.OkGo.<String>post("https://api.lessons.example/mv1/user/avatar").tag(context.getClass().getSimpleName());
        // OkGo adds a File param as a file part of a multipart upload.
        request.params("file", img);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                    UploadingHeadBean headBean = gson.fromJson(s, UploadingHeadBean.class);
                    // On success the view receives the image address taken from the reply.
                    feedbackView.showMessage(headBean.getData().getImage());
                } catch (Exception e) {
                    // Reached on malformed JSON, missing data, or an exception from showMessage.
                    // Network failures go to the empty onDataError, so they show no toast.
                    Toast.makeText(context, "头像上传失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }
}
