package com.app.wkzx.presenter;

/**
 * 更新回调
 */

public interface UpdateCallbacks {

    /**
     * 更新就绪了
     */
    void onUpdateAvailable();

    /**
     * 更新出错
     */
    void onUpdateError();
}
