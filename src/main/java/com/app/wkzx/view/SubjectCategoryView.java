/*
 * Declares a single callback that delivers the subject data list to display.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface SubjectCategoryView {
    //显示专业列表
    void showSubjectList(List<SubjectBean.DataBean> dataBeanList);
}
