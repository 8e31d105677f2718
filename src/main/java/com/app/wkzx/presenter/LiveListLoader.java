package com.app.wkzx.presenter;

import android.content.Context;

/**
 * A teacher's live list, paged.
 */
public interface LiveListLoader extends LifecycleCallbacks {
    void loadLiveList(int page, String teacherId, Context context);
}
