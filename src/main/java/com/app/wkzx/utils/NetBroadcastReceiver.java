/*
 * Single shared receiver that reacts to connectivity-change broadcasts. It asks NetworkUtils for
 * the current network type and passes it to the one registered listener.
 */
package com.app.wkzx.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * @Describe 监听网络变化广播接收者
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    private static NetBroadcastReceiver instance;

    public static NetBroadcastReceiver getInstance() {//单例模式
        if (instance == null) {
            instance = new NetBroadcastReceiver();
        }
        return instance;
    }

    /**
     * Each call replaces the previous listener, so only the last one set is notified.
     */
    public void setListener(NetChangeListener listener) {//设置监听
        this.listener = listener;
    }

    public NetChangeListener listener;


    @Override
    public void onReceive(Context context, Intent intent) {

        // Other actions are ignored.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int netWorkState = NetworkUtils.getNetworkType(context);
            // A listener must be set before the receiver gets a connectivity broadcast, since it
            // is called without a null check.
            listener.onNetChange(netWorkState);//网络变化
        }
    }

    //网络连接改变监听接口
    public interface NetChangeListener {
        void onNetChange(int netMobile);
    }
}
