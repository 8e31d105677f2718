package com.app.wkzx.presenter;

import android.content.Context;

/**
 * Single share request identified by class, category, subject and type.
 */
public interface ShareView extends LifecycleCallbacks {
    void share(int classId, int catId, int subjectId, int type, Context context);
}
