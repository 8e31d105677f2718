// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.download.listener.IPolyvDownloaderWaitingListener (polyvPlayer), which no
// registry serves: told of a download that is queued behind running ones. Called on the main thread.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderWaitingListener {

    void onEnterWaiting();
}
