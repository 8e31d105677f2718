/*
 * Implements ReportApi with an empty showReport, so the call has no effect.
 */
package com.app.wkzx.api;

import com.app.wkzx.presenter.LoadingView2;

public class NoOpFavoriteListener implements ReportApi {
    @Override
    public void showReport(LoadingView2 view) {
    }
}
