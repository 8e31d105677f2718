/*
 * A NoticeSource whose loadNotices does nothing, so the given callback is never invoked.
 */
package com.app.wkzx.api;

import com.app.wkzx.presenter.ResultView;

public class EmptyStatusListener implements NoticeSource {
    @Override
    public void loadNotices(ResultView callback) {
    }
}
