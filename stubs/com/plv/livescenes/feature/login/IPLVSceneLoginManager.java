// Stand-in for Polyv live SDK's com.plv.livescenes.feature.login.IPLVSceneLoginManager, which no registry
// serves: the login to a live channel and its listener.
package com.plv.livescenes.feature.login;

public interface IPLVSceneLoginManager {

    void loginLiveNew(String appId, String appSecret, String userId, String channelId,
                      OnLoginListener<PLVLiveLoginResult> listener);

    interface OnLoginListener<R> {
        void onLoginSuccess(R result);

        void onLoginFailed(String errorMessage, Throwable error);
    }
}
