package com.app.wkzx.presenter;

/**
 * 请求
 */

public interface ViewRequests extends LifecycleCallbacks {

    /**
     * 请求刷新
     */
    void requestRefresh();
}
