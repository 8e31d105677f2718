/*
 * Gates and opens the cloud-class live room. checkPlayStatus asks the server whether playback is
 * allowed for a live id and, if so, calls enterLive. enterLive logs in to the live SDK and then
 * starts PLVLivePlayActivity with the viewer's id, name and avatar. The viewer fields come from
 * AppUtils.user, with the device's Android ID as the fallback id. Static fields hold the scene and
 * the last classroom and live ids, so every call shares them.
 */
package com.app.wkzx.live;

import android.app.Activity;
import android.content.Context;

import com.app.wkzx.R;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.update.entity.CheckPlayEntity;
import com.app.wkzx.utils.AppUtils;
import com.app.wkzx.utils.ToastUtils2;
import com.easefun.polyv.livecommon.module.config.PLVLiveChannelConfigFiller;
import com.easefun.polyv.livecommon.module.config.PLVLiveScene;
import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.foundationsdk.utils.PLVUtils;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.feature.login.IPLVSceneLoginManager;
import com.plv.livescenes.feature.login.PLVLiveLoginResult;
import com.plv.livescenes.feature.login.PLVSceneLoginManager;
import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;

import com.google.gson.Gson;

public class LivePlayHelper {

    /**
     * onLoginSuccess handles only CLOUDCLASS, so under any other scene a successful login does
     * nothing.
     */
    private static PLVLiveScene scene = PLVLiveScene.CLOUDCLASS;
    private static String classroomId;
    private static String liveId;

    /**
     * 生成学员头像
     */
    private static String getViewerAvatar() {
        // With no user or no avatar the result is empty. launch does not check the avatar, so this
        // never blocks the start.
        if (AppUtils.user == null || AppUtils.user.getAvatar() == null) {
            return "";
        } else {
            return AppUtils.user.getAvatar();
        }
    }

    /**
     * 生成学生编号
     */
    private static String getViewerId(Context context) {
        // The Android ID is the fallback, and a logged-in user's own id replaces it when present.
        String userId = PLVUtils.getAndroidId(context) + "";
        if (AppUtils.user == null || AppUtils.user.getUser_id() == null) {
        } else {
            userId = AppUtils.user.getUser_id();
        }
        return userId;
    }

    /**
     * 生成昵称
     */
    private static String getViewerName(Context context) {
        // Without a nickname the name is built from the viewer id, e.g. user id 42 gives "用户42".
        // Because of the prefix, launch always gets a non-empty name.
        String nickName = "用户" + getViewerId(context);
        if (AppUtils.user == null || AppUtils.user.getNickname() == null) {
        } else {
            nickName = AppUtils.user.getNickname();
        }
        return nickName;
    }

    /**
     * Only live_id is sent. videoId, userId and classroomId are passed straight on to enterLive
     * once the check allows it.
     */
    public static void checkPlayStatus(Activity activity, String videoId, String userId, String classroomId, String liveId) {
        com.lzy.okgo.request.PostRequest<String> request = com.lzy.okgo.OkGo.<String>post("https://api.learning.example/mv1/flow/check-play-status")
                .params("live_id", liveId);
        request.execute(new DataCallback(activity) {
            @Override
            public void onDataError(String msg) {
                ToastUtils2.show(msg);
            }

            @Override
            public void onDataSuccess(String data) {
                Gson g = new Gson();
                // Defaults to 1, so a body that fails to parse or has no data still lets the
                // viewer in. Only a parsed status other than 1 blocks entry.
                int status = 1;
                try {
                    CheckPlayEntity checkPlayEntity = g.fromJson(data, CheckPlayEntity.class);
                    if (checkPlayEntity != null && checkPlayEntity.getData() != null) {
                        status = checkPlayEntity.getData().getStatus();
                    }
                } catch (Exception e) {

                }
                if (status == 1) {
                    enterLive(activity, videoId, userId, classroomId, liveId);
                } else {
                    ToastUtils2.show("网络流量异常，请联系机构管理员");
                }
            }
        });
    }

    /**
     * 进入直播间
     */
    public static void enterLive(Activity activity, String channelId, String userId, String classroomId, String liveId) {
        // Stored in static fields before login, so they hold the ids of the most recent entry.
        LivePlayHelper.classroomId = classroomId;
        LivePlayHelper.liveId = liveId;
        PLVFloatingPlayerManager.getInstance().clear();

        PLVSceneLoginManager sceneLoginManager = new PLVSceneLoginManager();
        // Login runs asynchronously. The room opens only from onLoginSuccess, and a failure only
        // shows the SDK's message.
        sceneLoginManager.loginLiveNew("YOUR_POLYV_APP_ID", userId, "YOUR_POLYV_ACCOUNT_ID", channelId,
                new IPLVSceneLoginManager.OnLoginListener<PLVLiveLoginResult>() {

                    @Override
                    public void onLoginSuccess(PLVLiveLoginResult result) {
                        PLVLiveChannelConfigFiller.setupAccount("YOUR_POLYV_ACCOUNT_ID", "YOUR_POLYV_APP_ID", userId);
                        PLVLiveChannelType channelType = result.getChannelTypeNew();
                        switch (scene) {
                            case CLOUDCLASS:
                                // A channel type that the cloud-class scene cannot show gets a
                                // toast instead of a launch.
                                if (PLVLiveScene.isCloudClassSceneSupportType(channelType)) {
                                    PLVLaunchResult launchResult = PLVLivePlayActivity.launch(
                                            activity,
                                            channelId,
                                            channelType,
                                            getViewerId(activity),
                                            getViewerName(activity),
                                            getViewerAvatar(),
                                            classroomId,
                                            liveId, AppUtils.emptyStringB
                                    );
                                    // launch returns an error result rather than throwing when a
                                    // required value, such as the channel id or viewer name, is
                                    // empty, and its message is shown as a toast.
                                    if (!launchResult.isSuccess()) {
                                        ToastUtils.showShort(launchResult.getErrorMessage());
                                    }
                                } else {
                                    ToastUtils.showShort(R.string.plv_scene_login_toast_cloudclass_no_support_type);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onLoginFailed(String errorMessage, Throwable error) {
                        ToastUtils.showShort(errorMessage);
                    }
                });
    }
}
