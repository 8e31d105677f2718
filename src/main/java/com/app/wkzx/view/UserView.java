/*
 * Declares user callbacks that deliver subjects, user data or a whole user bean, an error message,
 * and a logout signal.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.UserBean;

import java.util.List;

/**
 * 用户视图
 */
public interface UserView {
    //显示专业列表
    void showSubjects(List<SubjectBean.DataBean> dataBeanList);

    void showUserInfo(UserBean.DataBean userBean);

    void showUserError(String message);

    void showLogout();

    /**
     * Takes the whole UserBean, while showUserInfo takes only its DataBean.
     */
    void showUser(UserBean userBean);
}
