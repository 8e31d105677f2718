package com.app.wkzx.presenter;

import com.app.wkzx.bean.PracticeReportBean;

/**
 * Result of the practice report request.
 */
public interface PasswordResetView {
    void showReport(PracticeReportBean.DataBean report);
}
