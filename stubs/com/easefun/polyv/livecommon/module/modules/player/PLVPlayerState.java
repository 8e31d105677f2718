// Stand-in for Polyv live demo module's com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState,
// which no registry serves: the states the live player of the stand-in PLVLCCloudClassActivity goes through.
package com.easefun.polyv.livecommon.module.modules.player;

public enum PLVPlayerState {
    IDLE,
    PREPARING,
    PREPARED,
    PAUSED,
    STOPPED
}
