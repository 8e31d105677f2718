/*
 * Live-room screen built on the SDK's cloud-class activity that also times how long the stream
 * plays and reports that time. launch checks its arguments and passes the ids through Intent
 * extras, and onCreate reads the classroom and live ids back. status opens a timing span and
 * starts FlowReporter's timer on PREPARED, while other states and onDestroy stop that timer.
 * reportFlow posts the elapsed seconds with those ids and closes the span.
 */
package com.app.wkzx.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.update.entity.FlowEntity;
import com.app.wkzx.utils.FlowReporter;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyv.livecommon.module.modules.player.PLVPlayerState;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.lzy.okgo.request.base.Request;
import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLivePlayActivity extends PLVLCCloudClassActivity implements PLVLCCloudClassActivity.PlvPlayLiveOnListener {

    /**
     * Keys for the Intent extras. onCreate reads back the classroom id, live id and logo under the
     * same keys that launch writes.
     */
    private static final String EXTRA_CLASSROOM_ID = "classroomId";
    private static final String EXTRA_LIVE_ID = "liveId";
    private static final String EXTRA_CHANNEL_ID = "channelId";
    private static final String EXTRA_VIEWER_ID = "viewerId";
    private static final String EXTRA_VIEWER_NAME = "viewerName";
    private static final String EXTRA_VIEWER_AVATAR = "viewerAvatar";

    private static final String EXTRA_VID = "vid";
    private static final String EXTRA_VIDEO_LIST_TYPE = "video_list_type";
    private static final String EXTRA_IS_LIVE = "is_live";
    private static final String EXTRA_CHANNEL_TYPE = "channel_type";

    private static final String EXTRA_LIVE_LOGO = "live_logo";

    public static PLVLaunchResult launch(
            @NonNull Activity activity,
            @NonNull String channelId,
            @NonNull PLVLiveChannelType channelType,
            @NonNull String viewerId,
            @NonNull String viewerName,
            @NonNull String viewerAvatar,
            String classroomId,
            String liveId,String liveLogo
    ) {
        // Checks run in this order and the first failure is returned as an error result for the
        // caller to show. classroomId, liveId, the avatar and the logo may be empty.
        if (activity == null) {
            return PLVLaunchResult.error("activity 为空，启动云课堂直播页失败！");
        }
        if (TextUtils.isEmpty(channelId)) {
            return PLVLaunchResult.error("channelId 为空，启动云课堂直播页失败！");
        }
        if (channelType == null) {
            return PLVLaunchResult.error("channelType 为空，启动云课堂直播页失败！");
        }
        if (TextUtils.isEmpty(viewerId)) {
            return PLVLaunchResult.error("viewerId 为空，启动云课堂直播页失败！");
        }
        if (TextUtils.isEmpty(viewerName)) {
            return PLVLaunchResult.error("viewerName 为空，启动云课堂直播页失败！");
        }
        Intent intent = new Intent(activity, PLVLivePlayActivity.class);
        intent.putExtra(EXTRA_CLASSROOM_ID, classroomId);
        intent.putExtra(EXTRA_LIVE_ID, liveId);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_CHANNEL_TYPE, channelType);
        intent.putExtra(EXTRA_VIEWER_ID, viewerId);
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        intent.putExtra(EXTRA_VIEWER_AVATAR, viewerAvatar);
        // Rooms opened through launch always carry is_live set to true.
        intent.putExtra(EXTRA_IS_LIVE, true);
        intent.putExtra(EXTRA_LIVE_LOGO,liveLogo);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }
    /**
     * Rebuilt with the classroom id, live id and type "3" each time the player reaches PREPARED.
     */
    public FlowEntity flowEntity;

    public void updateLiveLogo(String livelogo) {
        setLiveLogo(livelogo);
    }

    /**
     * Zero means no timing span is open. status sets it on PREPARED, and reportFlow clears it once
     * a span is sent.
     */
    private long startTime;
    private String classroomId;
    private String liveId;

    /**
     * 上报流量信息
     */
    public void reportFlow() {
        if (startTime == 0) {
            return;
        }
        // Whole seconds, rounded down: a span of 25,400 ms gives 25 and is posted, while one of
        // 9,999 ms gives 9 and is skipped.
        int s = (int) ((System.currentTimeMillis() - startTime) / 1000);
        // A short span returns before startTime is cleared, so a later call can still report it.
        if (s < 10) {
            return;
        }
        // Cleared before sending, so a second call cannot post the same span again.
        startTime = 0;
        try {
            Request request = com.lzy.okgo.OkGo.post("https://api.learning.example/mv1/flow/calc-flow");
            request.params("duration", s);
            request.params("type", "3");
            if (classroomId != null) {
                request.params("classroom_id", classroomId);
            }
            if (liveId != null) {
                request.params("live_id", liveId);
            }
            request.execute(new DataCallback(this) {
                @Override
                public void onDataError(String msg) {

                }

                @Override
                public void onDataSuccess(String data) {

                }
            });
        } catch (Exception e) {

        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The activity registers itself as the player-state listener, so status receives the base
        // activity's state changes.
        setPlvPlayLiveOnListener(this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        classroomId = intent.getStringExtra(EXTRA_CLASSROOM_ID);
        liveId = intent.getStringExtra(EXTRA_LIVE_ID);
        setLiveLogo(intent.getStringExtra(EXTRA_LIVE_LOGO));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FlowReporter.stopTimer();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void status(PLVPlayerState state) {
        Log.i("dd", state + "");
        if (state == PLVPlayerState.PREPARED) {
            flowEntity = new FlowEntity();
            flowEntity.setClassroom_id(classroomId);
            flowEntity.setLive_id(liveId);
            flowEntity.setType("3");
            startTime = System.currentTimeMillis();
            // Stopping first keeps a single timer running when PREPARED is reached again.
            FlowReporter.stopTimer();
            FlowReporter.startTimer(this, false);
        } else {
            // Any other state stops the timer without clearing startTime, so the open span keeps
            // counting.
            FlowReporter.stopTimer();
        }
    }
}
