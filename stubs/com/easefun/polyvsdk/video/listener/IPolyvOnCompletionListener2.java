// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2 (polyvPlayer), which no
// registry serves: told of the end of playback. Called on the main thread.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnCompletionListener2 {

    void onCompletion();
}
