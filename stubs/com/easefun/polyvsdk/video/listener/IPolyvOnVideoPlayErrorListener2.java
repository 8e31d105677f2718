// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2 (polyvPlayer), which no
// registry serves: told of a video that cannot be played. Called on the main thread.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnVideoPlayErrorListener2 {

    /** Returns true when the error has been handled. */
    boolean onVideoPlayError(int playErrorReason);
}
