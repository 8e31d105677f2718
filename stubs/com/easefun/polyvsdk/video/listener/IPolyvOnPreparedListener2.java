// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2 (polyvPlayer), which no
// registry serves: told of a video that is ready to play. Called on the main thread.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {

    void onPrepared();
}
