/*
 * Declares loading notices into a ResultView, taking no Context.
 */
package com.app.wkzx.api;

import com.app.wkzx.presenter.ResultView;

public interface NoticeSource {
    void loadNotices(ResultView resultView);
}
