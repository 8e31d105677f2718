/*
 * Replies for a SubjectBean.DataBean list and a text message; no teardown method.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface SubjectListView {

    void showSubjects(List<SubjectBean.DataBean> list);

    void showMessage(String msg);
}
