/*
 * Display callbacks for a message, user data, version data, a subject list, the user's subject, an
 * empty state and a count.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.UserBean;
import com.app.wkzx.bean.VersionBean;

import java.util.List;

public interface CourseDetailView {

    void showMessage(String message);

    void showUserInfo(UserBean.DataBean info);

    void showVersion(VersionBean.DataBean version);

    void showSubjectList(List<SubjectBean.DataBean> dataBeans);

    /**
     * Takes the SubjectBean nested in UserBean.DataBean, not the SubjectBean.DataBean that
     * showSubjectList takes.
     */
    void showUserSubject(UserBean.DataBean.SubjectBean userSubject);

    void showEmpty();

    void showCount(int count);
}
