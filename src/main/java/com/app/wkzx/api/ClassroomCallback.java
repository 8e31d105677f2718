/*
 * Contract for three classroom queries reporting to HomeCallbacks: by keyword, by classroom id
 * plus keyword, and by page number.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.HomeCallbacks;

public interface ClassroomCallback {
    void showKeywordResult(HomeCallbacks view, String keyword, Context context);

    void showPairResult(HomeCallbacks view, String classroomId, String keyword, Context context);

    void showPageResult(HomeCallbacks view, int page, Context context);
}
