package com.app.wkzx.presenter;

/**
 * 课堂请求
 */

public interface ClassRoomRequests extends LifecycleCallbacks {

    /**
     *刷新
     */
    void requestRefresh();
}
