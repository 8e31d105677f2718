/*
 * Callbacks to render exam types, show a titled result message, or refresh.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.ExamTypeBean;

import java.util.List;

public interface ExamTypeView {
    void showExamTypes(List<ExamTypeBean.DataBean> types);
    void showResult(String title, String msg);
    void onRefresh();
}
