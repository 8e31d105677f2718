/*
 * Callbacks for the main screen: a numeric code, a message, user data, subjects, a subject type
 * nested in the user data, version data, and logout.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.UserBean;
import com.app.wkzx.bean.VersionBean;

import java.util.List;

public interface MainView {
    void showCode(int code);
    void showMessage(String msg);
    void showUserData(UserBean.DataBean data);
    void showSubjects(List<SubjectBean.DataBean> subjects);
    void showSubject(UserBean.DataBean.SubjectBean subject);
    void showVersion(VersionBean.DataBean no);
    void onLogout();
}
