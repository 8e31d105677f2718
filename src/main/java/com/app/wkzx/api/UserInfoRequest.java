/*
 * Fetches the user info reply and copies its fields into the static AppUtils.user object, then
 * stores the phone as the userPhone preference. The UpdateCallbacks hears onUpdateAvailable after
 * the fields are copied, and onUpdateError on a server error or an unreadable reply.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.UserBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.UpdateCallbacks;
import com.app.wkzx.utils.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import com.google.gson.Gson;

public class UserInfoRequest implements NotifyCallback {

    @Override
    public void showNotice(final Context context, final UpdateCallbacks callback) {
        GetRequest<String> getRequest = OkGo.<String>get("https://api.lessons.example/mv1/user/info");
        getRequest.tag(context.getClass().getSimpleName()).execute(new DataCallback(context) {

            @Override
            public void onDataSuccess(String data) {

                try {
                    UserBean bean = new Gson().fromJson(data,UserBean.class);
                    // Fields are copied one at a time into the shared object; a null data fails
                    // before any is written, while a failure after the first copy leaves the
                    // earlier fields changed.
                    AppUtils.user.setUser_id(bean.getData().getUser_id());
                    AppUtils.user.setNickname(bean.getData().getNickname());
                    AppUtils.user.setPhone(bean.getData().getPhone());
                    AppUtils.user.setRealname(bean.getData().getRealname());
                    AppUtils.user.setAvatar(bean.getData().getAvatar());
                    AppUtils.user.setUser_id(bean.getData().getUser_id());
                    // Listeners called here already see the new fields in AppUtils.user, but the
                    // userPhone preference is written only after the callback returns.
                    callback.onUpdateAvailable();
                    AppUtils.putStringPref("userPhone", bean.getData().getPhone());
                } catch (Exception e) {
                    // An unreadable reply is reported as a failure.
                    callback.onUpdateError();
                }

            }

            @Override
            public void onDataError(String data) {
                callback.onUpdateError();
            }
        });
    }

}
