/*
 * Replies UserPresenter forwards to UserView2: user, version and count values, and two logout
 * signals.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.UserBean;
import com.app.wkzx.bean.VersionBean;

public interface VersionView {

    void showLogout();

    void showUser(UserBean user);

    void showVersion(VersionBean.DataBean version);

    void showCount(int count);

    void onLogout();
}
