package com.app.wkzx.presenter;

/**
 *请求生命周期
 */

public interface LifecycleCallbacks {

    /**
     * 摧毁
     */
    void onDestroy();
}
