// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener (polyvPlayer), which no
// registry serves: told of the speed of a running download. Called on the main thread.
package com.easefun.polyvsdk.download.listener;

public interface IPolyvDownloaderSpeedListener {

    /** Bytes per second over the last second. */
    void onSpeed(int speed);
}
