// Stand-in for Polyv live demo module's com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller,
// which no registry serves: keeps the account that the live pages play under.
package com.easefun.polyv.livecommon.module.config;

public class PLVLiveChannelConfigFiller {

    private static String userId;
    private static String appId;
    private static String appSecret;

    public static synchronized void setupAccount(String userId, String appId, String appSecret) {
        PLVLiveChannelConfigFiller.userId = userId;
        PLVLiveChannelConfigFiller.appId = appId;
        PLVLiveChannelConfigFiller.appSecret = appSecret;
    }
}
