/*
 * Declares a single callback-style method taking only a LoadingView2.
 */
package com.app.wkzx.api;

import com.app.wkzx.presenter.LoadingView2;

public interface ReportApi {
    void showReport(LoadingView2 loadingView2);
}
