/*
 * Contract for loading paged watch records, saving one record and refreshing.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CourseWatchView extends LifecycleCallbacks {
    public void loadWatchRecord(int pageNum, Context fragment);
    /**
     * The many positional token parameters are told apart only by order, so callers and
     * implementations must agree on it.
     */
    public void saveWatchRecord(int userId, String token, String token1, String token2, int token3, String token4, int token5, String token6, int token7, String photo, int godId, Context fragment);
    public void refreshWatch(Context fragment);
}
