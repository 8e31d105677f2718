/*
 * Callbacks to render a count and user and version data, handle logout, and hide loading.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.UserBean;
import com.app.wkzx.bean.VersionBean;

public interface UserView2 {
    void showCount(int count);
    void showUser(UserBean userBean);
    void showVersion(VersionBean.DataBean versionBean);
    void onLogout();
    void hideLoading();
}
