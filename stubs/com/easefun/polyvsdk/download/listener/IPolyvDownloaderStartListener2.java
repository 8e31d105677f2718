// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener2 (polyvPlayer), which no
// registry serves: told of the moment a download really begins. Called on the main thread.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderStartListener2 {

    void onStart();
}
