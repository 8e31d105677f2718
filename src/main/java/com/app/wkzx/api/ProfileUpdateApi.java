/*
 * Contract for sending edited profile fields (names, email, subject, signature and sex), with
 * progress reported to a ProgressView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ProgressView;

public interface ProfileUpdateApi {
    void updateProfileFields(ProgressView progressView, String realName, String nickName, String email, String subjectId, String signature,String sex, Context context);
}
