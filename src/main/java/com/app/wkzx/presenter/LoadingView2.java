package com.app.wkzx.presenter;

/**
 * 加载界面
 */

public interface LoadingView2 {

    /**
     * 显示加载中
     */
    void showLoading();
}
