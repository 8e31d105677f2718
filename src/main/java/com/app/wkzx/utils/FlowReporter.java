/*
 * Periodically reports playback to the server from whichever player screen started the timer.
 * startTimer replaces any running schedule with a Timer that, each period, adds 30 to
 * elapsedSeconds and calls reportFlow; stopTimer cancels it. reportFlow reads position, duration
 * and flowEntity from the player activity, turns them into a progress string and posts them as
 * form parameters, sending nothing when no flowEntity is available. All state is static, so there
 * is one schedule for the whole process.
 */
package com.app.wkzx.utils;

import android.content.Context;

import com.app.wkzx.base.BasePlayerActivity;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.live.PLVLivePlayActivity;
import com.app.wkzx.update.entity.FlowEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.base.Request;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 计时工具，用于播放器观看时间的统计与上报
 */
public class FlowReporter {
    private static Timer timer;

    private static TimerTask timerTask;

    private static float elapsedSeconds = 0;//统计的时长

    private static float lastProgress=0;

    /**
     * Both are nulled after cancel because a cancelled Timer cannot be scheduled again;
     * Timer.schedule would throw IllegalStateException.
     */
    public static void stopTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
    /**
     * Any running timer is stopped first, so each start schedules a fresh timer and task; the
     * empty catch below absorbs any other failure, so a failed start is silent.
     */
    public static void startTimer( final Context context, final boolean isDownloadVideo) {
        stopTimer();
        if (timer == null) {
            timer = new Timer();
        }else{
            timer.cancel();
        }
        if (timerTask == null) {
            // The task holds context until stopTimer, keeping the activity referenced while
            // scheduled.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // elapsedSeconds is not reset by stopTimer, so it keeps counting across
                    // starts.
                    elapsedSeconds += 30;
                    reportFlow(context, isDownloadVideo);
                }
            };
        }else{
            timerTask.cancel();
        }
        try {
            if(timer!=null) {
                // First run and period are both AppUtils.defaultPageSize seconds; Timer calls run
                // on its own background thread, so reportFlow reads the activity off the main
                // thread.
                timer.schedule(timerTask, AppUtils.defaultPageSize * 1000L, AppUtils.defaultPageSize * 1000L);
            }
        } catch (Exception e) {
        }

    }

    /**
     * 上报播放流量统计
     */

    public static void reportFlow(final Context context, boolean isDownload) {
        try {
            float lastDuration;
            float totalDuration;
            float ratio;
            FlowEntity flowEntity;
            if (context instanceof BasePlayerActivity) {

                lastDuration= ((BasePlayerActivity) context).getPlayPosition();
                totalDuration=((BasePlayerActivity) context).getPlayDuration();
                ratio = lastDuration/totalDuration;

                flowEntity = ((BasePlayerActivity) context).flowEntity;
            } else {
                flowEntity = null;
                lastDuration = 0;
                totalDuration = 0;
                ratio = 0;
            }

            // A PLVLivePlayActivity supplies flowEntity here, replacing any value taken above.
            if (context instanceof PLVLivePlayActivity) {
                flowEntity = ((PLVLivePlayActivity) context).flowEntity;
            }

            //进度百分比
            String position =  String.valueOf(100.0F * ratio);
            // Cut to four characters, so "99.99" becomes "99.9". Example: position 500 of 1000
            // gives ratio 0.5 and "50.0"; the remaining 500 is not under 120 and 50.0 is not above
            // 98, so progress is "50.0".
            if(position.length()>4){
                position=position.substring(0,4);
            }
            String progress = "100";
            //如果播放剩余时长小于2分钟则上报100%进度
            if(totalDuration-lastDuration<120){
                position="100";
            }
            //如果上报前计算得到进度大于98%上报 100%
            if(!(Float.parseFloat(position)>98)){
                progress=position;
            }

            if (flowEntity == null) return;
            Request request = OkGo.post("https://api.course.example/mv1/flow/calc-flow");

            // duration is the fixed period in seconds, not elapsedSeconds.
            request.params("duration", AppUtils.defaultPageSize);
            if (flowEntity.getType() != null) {
                request.params("type", flowEntity.getType());
            }
            if (flowEntity.getCombo_id() != null) {
                request.params("combo_id", flowEntity.getCombo_id());
            }
            if (flowEntity.getClassroom_id() != null) {
                request.params("classroom_id", flowEntity.getClassroom_id());
            }
            if (flowEntity.getCourse_id() != null) {
                request.params("course_id", flowEntity.getCourse_id());
            }
            if (flowEntity.getChapter_id() != null) {
                request.params("chapter_id", flowEntity.getChapter_id());
            }
            if (flowEntity.getSection_id() != null) {
                request.params("section_id", flowEntity.getSection_id());
            }
            if (flowEntity.getLive_id() != null) {
                request.params("live_id", flowEntity.getLive_id());
            }
            if (flowEntity.getLive_id() == null) {
                // Sent only without a live_id: "1" for a downloaded video, "2" otherwise.
                request.params("is_off_line", isDownload ? "1" : "2");
            }
            // ratio is 0 for contexts that are not BasePlayerActivity and at position 0, so no
            // progress is sent then.
            if (ratio != 0) {
                request.params("progress", "" + progress);
            }
            if(context instanceof BasePlayerActivity){
                request.params("last_duration",""+(int) lastDuration);
                request.params("total_duration",""+(int) totalDuration);

            }


            // Both callbacks are empty, and any exception above ends the report silently.
            request.execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String t) {
                    }

                    @Override
                    public void onDataError(String t) {
                    }
                });
        }catch (Exception e){

        }
    }
}
