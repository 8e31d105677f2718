package com.app.wkzx.presenter;

/**
 *界面监听
 */

public interface ViewCallback {

    /**
     * 完成
     */
    void onComplete();
}
