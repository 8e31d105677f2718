/*
 * Declares callbacks that deliver subject data or report a subject error as a String.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface SubjectView {
    //显示专业列表
    void showSubjects(List<SubjectBean.DataBean> dataBeanList);

    void showSubjectError(String s);
}
