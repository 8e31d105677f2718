// Stand-in for Polyv live SDK's com.plv.livescenes.feature.login.PLVLiveLoginResult, which no registry
// serves: what a channel login learns about the channel.
package com.plv.livescenes.feature.login;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLiveLoginResult {

    private final String channelId;
    private final PLVLiveChannelType channelType;

    public PLVLiveLoginResult(String channelId, PLVLiveChannelType channelType) {
        this.channelId = channelId;
        this.channelType = channelType;
    }

    public PLVLiveChannelType getChannelTypeNew() {
        return channelType;
    }
}
