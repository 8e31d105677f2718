package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.UploadingHeadBean;
import com.app.wkzx.bean.UserBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.UserInfoView;
import com.app.wkzx.utils.AppUtils;
import e.e.a.f_2;

import java.io.File;

/**
 * Implements FeedbackSource, but every method here calls user account endpoints: info, unbinding,
 * profile update, subjects and avatar.
 */
public class UserProfileApiImpl implements FeedbackSource {
    @Override
    public void loadFeedbackList(final UserInfoView callback, final Context context) {
        com.lzy.okgo.m.f_2 request = (com.lzy.okgo.m.f_2) com.lzy.okgo.a.w("https://api.lessons.example/mv1/user/info").s0(context.getClass().getSimpleName());
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                try {
                    f_2 gson = new f_2();
                    UserBean userBean = gson.n(s, UserBean.class);
                    callback.showUserInfo(userBean.getData());
                    AppUtils.putStringPref("userPhone",userBean.getData().getPhone());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }

    /**
     * id is sent as bind_type. Success is reported without parsing the reply body.
     */
    @Override
    public void loadFeedbackDetail(final UserInfoView callback, String id, final Context context) {
        com.lzy.okgo.m.f_2 request = (com.lzy.okgo.m.f_2) com.lzy.okgo.a.w("https://api.lessons.example/mv1/authorize/bind-cancel").s0(context.getClass().getSimpleName());

        request.i0("bind_type", id);
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                callback.onUnbindSuccess();
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }

    /**
     * Builds the profile update from whichever arguments are present.
     */
    @Override
    public void submitFeedback(final UserInfoView feedbackView,
                               String realname, String nickname, String sex,
                               String email, String subject_id, String signature
            , String introduce, String avatar, final Context context) {

        com.lzy.okgo.m.f_2 request = (com.lzy.okgo.m.f_2) com.lzy.okgo.a.w("https://api.lessons.example/mv1/user/info").s0(context.getClass().getSimpleName());

        // Each field is added only when it is non-null and non-empty. Passing "" leaves the field
        // out of the request rather than sending a blank value, so this call cannot clear a field.
        // With only nickname set, the request carries one parameter.
        if (realname != null && !realname.equals("")) {
            request.i0("realname", realname);
        }
        if (nickname != null && !nickname.equals("")) {
            request.i0("nickname", nickname);
        }
        if (sex != null && !sex.equals("")) {
            request.i0("sex", sex);
        }
        if (email != null && !email.equals("")) {
            request.i0("email", email);
        }
        if (subject_id != null && !subject_id.equals("")) {
            request.i0("subject_id", subject_id);
        }
        if (signature != null && !signature.equals("")) {
            request.i0("signature", signature);
        }
        if (introduce != null && !introduce.equals("")) {
            request.i0("introduce", introduce);
        }
        if (avatar != null && !avatar.equals("")) {
            request.i0("avatar", avatar);
        }

        // The parsed UserBean is passed whole to onUserInfoUpdated. A parse failure skips that
        // callback.
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                f_2 gson = new f_2();
                try {
                    UserBean userBean = gson.n(s, UserBean.class);
                    feedbackView.onUserInfoUpdated(userBean);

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
        // Loads the subject list. It calls the same endpoint as ExamApiImpl.loadAllItems.
        com.lzy.okgo.m.b request = (com.lzy.okgo.m.b) com.lzy.okgo.a.h("https://api.lessons.example/mv1/subject").s0(context.getClass().getSimpleName());

        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {

                f_2 gson = new f_2();
                try {
                    SubjectBean subjectBean = gson.n(s, SubjectBean.class);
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

        // The image is attached under the part name "file". On success, only the image field of
        // the reply is forwarded.
        com.lzy.okgo.m.f_2 request = (com.lzy.okgo.m.f_2) com.lzy.okgo.a.w("https://api.lessons.example/mv1/user/avatar").s0(context.getClass().getSimpleName());
        request.c("file", img);
        request.F(new DataCallback(context) {
            @Override
            public void onDataSuccess(String s) {
                f_2 gson = new f_2();
                try {
                    UploadingHeadBean headBean = gson.n(s, UploadingHeadBean.class);
                    feedbackView.onAvatarUploaded(headBean.getData().getImage());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {

            }
        });
    }
}
