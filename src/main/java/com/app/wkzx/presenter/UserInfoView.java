/*
 * View callback for user data: an empty state, a user's detail or full info, a message text, and a
 * subject list.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.UserBean;

import java.util.List;

public interface UserInfoView {
    void showEmptyState();
    void showUserDetail(UserBean.DataBean user);
    void showMessage(String message);
    void showUserInfo(UserBean info);
    void showSubjects(List<SubjectBean.DataBean> subjects);
}
