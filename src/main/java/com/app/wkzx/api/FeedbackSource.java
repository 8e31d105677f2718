/*
 * Declares the feedback operations: loading feedback info, uploading an image file, submitting a
 * form with contact fields, and loading one feedback item or the full list, each reporting to a
 * UserInfoView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.UserInfoView;

import java.io.File;

public interface FeedbackSource {
    void loadFeedbackInfo(final UserInfoView userInfoView, Context context);
    void uploadFeedbackImage(final UserInfoView userInfoView, File file, Context context);
    void submitFeedback(final UserInfoView userInfoView, String title, String type, String content, String qq, String weixin, String phone, String email, String name, Context context);
    void loadFeedbackDetail(final UserInfoView userInfoView, String id, Context context);
    void loadFeedbackList(final UserInfoView userInfoView, Context context);
}
