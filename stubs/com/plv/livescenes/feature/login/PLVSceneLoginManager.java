// Stand-in for Polyv live SDK's com.plv.livescenes.feature.login.PLVSceneLoginManager, which no registry
// serves. There is no Polyv channel service here: the login checks that the account and channel are
// given and then admits the channel as a video-only (ALONE) channel, the one kind the stand-in live page
// plays. It answers on the main thread, as the SDK does.
package com.plv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {

    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void loginLiveNew(String appId, String appSecret, String userId, String channelId,
                             OnLoginListener<PLVLiveLoginResult> listener) {
        final String missing;
        if (TextUtils.isEmpty(appId)) {
            missing = "appId";
        } else if (TextUtils.isEmpty(userId)) {
            missing = "userId";
        } else if (TextUtils.isEmpty(channelId)) {
            missing = "channelId";
        } else {
            missing = null;
        }
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (missing != null) {
                listener.onLoginFailed(missing + " 为空，登录直播频道失败", new IllegalArgumentException(missing + " is empty"));
            } else {
                listener.onLoginSuccess(new PLVLiveLoginResult(channelId, PLVLiveChannelType.ALONE));
            }
        });
    }
}
