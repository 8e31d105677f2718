// Stand-in for Polyv live demo module's com.easefun.polyv.livecommon.module.config.PLVLiveScene, which no
// registry serves: the live scenes a channel can open in, and which channel types each scene shows.
package com.easefun.polyv.livecommon.module.config;

import com.plv.livescenes.config.PLVLiveChannelType;

public enum PLVLiveScene {
    CLOUDCLASS;

    /** The cloud-class scene shows slide channels and video-only channels. */
    public static boolean isCloudClassSceneSupportType(PLVLiveChannelType channelType) {
        return channelType == PLVLiveChannelType.PPT || channelType == PLVLiveChannelType.ALONE;
    }
}
