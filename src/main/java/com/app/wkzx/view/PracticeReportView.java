/*
 * Declares a single callback that delivers one practice report bean to display.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.PracticeReportBean;

public interface PracticeReportView {
    void showPracticeReport(PracticeReportBean.DataBean dataBean);
}
