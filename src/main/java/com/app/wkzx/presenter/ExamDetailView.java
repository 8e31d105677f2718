/*
 * Callbacks for a teacher-detail screen: loading state, the teacher's data, and the follow and
 * favorite flags.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.TeacherDetailsBean;

public interface ExamDetailView {

    void showLoading();

    void showTeacherDetail(TeacherDetailsBean.DataBean bean);

    void showFollowStatus(boolean status);

    void showFavoriteStatus(boolean status);
}
