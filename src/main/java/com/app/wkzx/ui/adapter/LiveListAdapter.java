/*
 * Binds the lessons of a live course and marks each as not started, live or ended by comparing the
 * device clock with start and end times parsed by AppUtils.parseTimeMillis; the chosen status is
 * also written back into the item. A lesson starting within 72 hours gets a CountDownTimer that
 * rewrites its countdown text every second. Each timer is kept both on its TimerViewHolder and in
 * the timers map under the lesson's live_id, and a rebind cancels the timer it replaces. When a
 * timer finishes it switches the row to the live labels and asks the adapter to rebind that row,
 * and cancelAllTimers stops and clears every mapped timer.
 */
package com.app.wkzx.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.app.wkzx.R;
import com.app.wkzx.bean.LiveDetailBean;
import com.app.wkzx.utils.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveDetailBean.DataBean.LiveBean, LiveListAdapter.TimerViewHolder> {
    // 使用Map来管理所有Timer
    private HashMap<String, CountDownTimer> timers = new HashMap<>();
    public LiveListAdapter(int layoutResId, @Nullable List<LiveDetailBean.DataBean.LiveBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull TimerViewHolder helper, LiveDetailBean.DataBean.LiveBean item) {
        // The timer writes into this holder's views, so reusing the holder for another lesson
        // would let the old countdown overwrite that lesson's row.
        helper.setIsRecyclable(false);  // 不回收该条目
        // 基础文本设置
        helper.setText(R.id.tv_Index, item.getTeach_num());
        helper.setText(R.id.tv_Name, item.getLive_name());
        helper.setText(R.id.tv_Teacher, "教师：" + item.getTeacher_name());
        helper.setText(R.id.tv_Time, AppUtils.formatMonthDayHourMinute(item.getStart_time()) +
                "-" + AppUtils.formatHourMinute(item.getEnd_time()));
        // 判断直播状态
        Log.e("yansu","noti_"+item.getLive_name());
        // Not started means the device time is earlier than the start; after the end time counts
        // as ended, and anything in between counts as live.
        if (System.currentTimeMillis() < AppUtils.parseTimeMillis(item.getStart_time())) {
            item.setLiveStatus("未开始");
            Log.e("yansu", "未开始");
            helper.setGone(R.id.iv_finish_icon, false);
            helper.setGone(R.id.tv_live_finish, false);
            helper.setGone(R.id.tv_live_ing, false);

            String startTimeStr = item.getStart_time(); // 直播开始时间
            String currentTimeStr = item.getCurrent_time(); // 服务器当前时间

            // current_time is only checked for being non-empty; the remaining time is measured
            // against the device clock, not against this server value.
            if (!TextUtils.isEmpty(startTimeStr) && !TextUtils.isEmpty(currentTimeStr)) {
                // 将时间字符串转换为毫秒时间戳
                long startTimeMillis = AppUtils.parseTimeMillis(startTimeStr);
                long endTimeMillis = AppUtils.parseTimeMillis(item.getEnd_time());
                long currentTime = System.currentTimeMillis();
                // 计算直播开始时间与当前时间的差值（毫秒）
                long timeDiff = startTimeMillis - currentTime;
                Log.e("yansu","time"+timeDiff);

                // 如果直播在72小时内开始，显示倒计时
                if (timeDiff > 0 && timeDiff < 72 * 60 * 60 * 1000L) {
                    Log.e("yansu","显示倒计时");
                    helper.setGone(R.id.tv_count_time, true);
                    // Cancelled before replacing so a rebind does not leave two timers writing the
                    // same countdown view.
                    if (helper.timer != null) {
                        helper.timer.cancel();
                    }
                    helper.timer = createCountDownTimer(helper, timeDiff);
                    // put returns the timer previously stored for this live_id, which is cancelled
                    // so no timer keeps running unseen.
                    CountDownTimer previous = timers.put(item.getLive_id(), helper.timer);
                    if (previous != null) {
                        previous.cancel();
                    }
                    helper.timer.start();
                    // 隐藏"未开始"标签
                    helper.setGone(R.id.tv_live_not_start, false);
                } else if(timeDiff < 0) {
                    Log.e("yansu","倒计时 tag 都不显示");
                    helper.setGone(R.id.tv_count_time, false);
                    helper.setGone(R.id.tv_live_not_start, false);
                }else {
                    // 超过72小时，不显示倒计时，但显示"未开始"标签
                    helper.setGone(R.id.tv_count_time, false);
                    helper.setGone(R.id.tv_live_not_start, true);
                    Log.e("yansu","显示未开始tag");
                }
            } else {
                // 时间为空，不显示倒计时，但显示"未开始"标签
                helper.setGone(R.id.tv_count_time, false);
                helper.setGone(R.id.tv_live_not_start, true);
                Log.e("yansu","显示未开始tag");
            }
        } else if (System.currentTimeMillis() > (AppUtils.parseTimeMillis(item.getEnd_time()))) {
            // Shown with setVisible(true), which makes the view VISIBLE.
            helper.setVisible(R.id.iv_finish_icon, true);
            helper.setGone(R.id.tv_live_ing, false);
            helper.setGone(R.id.tv_live_not_start, false);
            Log.e("yansu","已结束");
            // An is_playback of "0" shows the grey "暂无回放" label; any other value shows a blue
            // "观看回放" label and "有回放" as the status.
            if (item.getIs_playback().equals("0")) {
                item.setLiveStatus("暂无回放");
                helper.setGone(R.id.tv_live_finish, true);
                helper.setText(R.id.tv_live_finish, "暂无回放");
                helper.setBackgroundRes(R.id.tv_live_finish, R.drawable.bg_grey3_radius_shape_2);
            } else {
                item.setLiveStatus("有回放");
                helper.setText(R.id.tv_Status, "有回放");
                helper.setTextColor(R.id.tv_Status, Color.parseColor("#378EFF"));
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.gray_circular15dp_style);
                helper.getView(R.id.tv_Status).setBackground(drawable);
                helper.setVisible(R.id.tv_live_finish, true);
                helper.setText(R.id.tv_live_finish, "观看回放");
                helper.setBackgroundRes(R.id.tv_live_finish, R.drawable.bg_blue_radius_shape_4);
            }
        } else {
            // Reached when the device time is between start and end inclusive.
            Log.e("yansu","直播中");
            // 直播中
            item.setLiveStatus("直播中");
            helper.setText(R.id.tv_Status, "直播中");
            helper.setTextColor(R.id.tv_Status, ContextCompat.getColor(mContext, R.color.subjectColor));
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.subscribe_style);
            helper.getView(R.id.tv_Status).setBackground(drawable);
            helper.setGone(R.id.iv_finish_icon, false);
            helper.setGone(R.id.tv_live_finish, false);
            helper.setVisible(R.id.tv_live_ing, true);
            helper.setGone(R.id.tv_live_not_start, false);
        }
    }

    /**
     * Ticks every 1000 ms until millisInFuture has elapsed, writing into the given holder's views.
     */
    private CountDownTimer createCountDownTimer(@NonNull TimerViewHolder helper, long millisInFuture) {
        return new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onFinish() {
                // Switches the row to the live labels right away, then the rebind lets convert
                // work out the state again from the clock.
                helper.setGone(R.id.tv_count_time, false);
                // 直播中
                helper.setVisible(R.id.tv_live_ing, true);
                helper.setGone(R.id.tv_live_not_start, false);
                notifyItemChanged(helper.getPosition());
                Log.e("yansu","onFinish");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 90,061,000 ms gives 1 day; 90,061,000 % 86,400,000 = 3,661,000 gives 1
                // hour; the % 3,600,000 remainder 61,000 gives 1 minute; the % 60,000 remainder
                // 1,000 gives 1 second, shown as "01天01小时01分01秒".
                long days = millisUntilFinished / (24 * 60 * 60 * 1000L);
                long millis1 = millisUntilFinished % (24 * 60 * 60 * 1000L);
                long hours = millis1 / (60 * 60 * 1000L);
                long millis2 = millisUntilFinished % (60 * 60 * 1000L);
                long minutes = millis2 / (60 * 1000L);
                long millis3 = millisUntilFinished % (60 * 1000L);
                long seconds = millis3 / (1000L);

                String days1;
                String hours1;
                String minutes1;
                String seconds1;

                // Each part is zero-padded to two digits; below 72 hours days is at most 2.
                if (days < 10) {
                    days1 = "0" + days;
                } else {
                    days1 = "" + days;
                }

                if (hours < 10) {
                    hours1 = "0" + hours;
                } else {
                    hours1 = "" + hours;
                }

                if (minutes < 10) {
                    minutes1 = "0" + minutes;
                } else {
                    minutes1 = "" + minutes;
                }

                if (seconds < 10) {
                    seconds1 = "0" + seconds;
                } else {
                    seconds1 = "" + seconds;
                }
                String s = days1 + "天" + hours1 + "小时" + minutes1 + "分" + seconds1 + "秒";
                helper.setText(R.id.tv_count_time, s);
            }
        };
    }

    // 取消所有Timer
    public void cancelAllTimers() {
        if (timers == null) {
            return;
        }

        for (String key : timers.keySet()) {
            CountDownTimer timer = timers.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
        // Cleared after cancelling so later binds start with an empty map.
        timers.clear();
    }

    /**
     * The adapter's row holder, which carries the row's current countdown so a later bind can
     * cancel it.
     */
    static class TimerViewHolder extends BaseViewHolder {
        public CountDownTimer timer;

        public TimerViewHolder(View view) {
            super(view);
        }
    }
}
