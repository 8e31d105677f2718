package com.app.wkzx.presenter;

import android.content.Context;

import java.io.File;

/**
 * Personal information screen: user info, saving the profile, the avatar upload, the subject list
 * and unbinding a third-party account.
 */
public interface UserPresenterContract extends LifecycleCallbacks {
    void loadUserInfo(Context context);

    void loadSubjects(Context context);

    void updateUserInfo(String realName, String nickName, String sex, String email, String subjectId, String signature, String introduce, String avatar, Context context);

    void uploadAvatar(File file, Context context);

    void unbindAccount(String bindType, Context context);
}
