/*
 * Declares a single callback that delivers subject data for a filter to display.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.SubjectBean;

import java.util.List;

public interface SubjectFilterView {
    void showSubjectFilter(List<SubjectBean.DataBean> listBeanList);
}
