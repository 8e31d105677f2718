package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Live course screen requests: the class room's live detail and its buy status.
 */
public interface LiveContract extends LifecycleCallbacks {
    void loadLiveDetail(int classroomId, Context context);

    void loadLiveStatus(int classroomId, Context context);
}
