package com.app.wkzx.presenter;

import android.content.Context;

/**
 * 课程收藏
 */

public interface IIntegralPresenter extends LifecycleCallbacks {

    /**
     * 收藏
     * @param id
     * @param context
     */
    void requestCollect(int id, Context context);
}
