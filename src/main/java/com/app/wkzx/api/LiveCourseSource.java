package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.SettingsView;

public interface LiveCourseSource {

    /**
     * Of these methods, only loadSettings takes no Context.
     */
    void loadSettings(SettingsView view);

    void bindPhone(SettingsView view, String phone, String code, Context context);

    void updateUserInfo(SettingsView view, String username, String nickname, String province, String city, String country, String address, Context context);

    void changePassword(SettingsView view, String old_password, String password, Context context);

    void getUserInfo(SettingsView view, Context context);

    /**
     * Changing the phone takes the old number, the new one and a code.
     */
    void changePhone(SettingsView view, String old_phone, String new_phone, String code, Context context);
}
