package com.app.wkzx.video;

/**
 * Told when autoplay has started a prepared source.
 */
public interface AutoPlayListener {
    void onAutoPlayStarted();
}
