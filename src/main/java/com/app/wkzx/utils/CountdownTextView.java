/*
 * Shows a live countdown in a TextView. start parses an end time in "yyyy-MM-dd HH:mm:ss", splits
 * the remaining milliseconds into the days, hours, minutes and seconds fields, and schedules a
 * Timer that posts message 1 to the handler every second. The handler runs on the looper of the
 * thread that built this object; it decrements the fields through tick and rewrites the text. stop
 * cancels both the Timer and its task.
 */
package com.app.wkzx.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class CountdownTextView {

    TextView textView;
    /**
     * Default counter values; start overwrites all four when the end text parses.
     */
    private long days = 28;
    private long hours = 11;
    private long minutes = 56;
    private long seconds = 32;

    private Timer timer;
    TimerTask timerTask;

    public CountdownTextView(TextView tv) {
        this.textView = tv;
    }

    /**
     * Works as a borrow cascade: each field that drops below zero wraps and borrows from the next
     * larger one. Once days would go negative, every field is pinned at zero, so the display stays
     * at 00 : 00 : 00.
     */
    private void tick() {
        seconds--;
        if (seconds < 0) {
            seconds = 59;
            minutes--;
            if (minutes < 0) {
                minutes = 59;
                hours--;
                if (hours < 0) {
                    hours = 23;
                    days--;
                    if (days < 0) {
                        days = 0;
                        hours = 0;
                        minutes = 0;
                        seconds = 0;
                    }
                }
            }
        }
    }

    /**
     * Example: 5 becomes "05", and 12 stays "12".
     */
    private String padTwoDigits(long num) {
        if (num >= 10)
            return num + "";
        else {
            return "0" + num;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The fields are decremented before drawing, so the first text shown is one second
                // below the value start computed.
                tick();

                // The day count appears only while at least one whole day remains.
                if (days > 0) {
                    textView.setText(days + " : " + padTwoDigits(hours) + " : " + padTwoDigits(minutes) + " : " + padTwoDigits(seconds));
                } else {
                    textView.setText(padTwoDigits(hours) + " : " + padTwoDigits(minutes) + " : " + padTwoDigits(seconds));
                }

                if (seconds == 0 && days == 0 && hours == 0 && minutes == 0) {

                }
            }
        }
    };

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void start(String end) {
        if (TextUtils.isEmpty(end)) {
            return;
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date now = new Date(System.currentTimeMillis());
            long diff = df.parse(end).getTime() - now.getTime();
            // Example: a diff of 93784000 ms gives 1 day, 2 hours, 3 minutes and 4 seconds, each
            // step subtracting the larger units already taken.
            long day = diff / (1000 * 60 * 60 * 24);
            days = day;
            long hour = (diff / (1000 * 60 * 60) - day * 24);
            hours = hour;
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            minutes = min;
            long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            seconds = s;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };
        // A zero delay makes the first tick immediate, and later ticks follow every 1000 ms on the
        // Timer thread. That thread only posts messages, so only the handler touches the TextView.
        timer.schedule(timerTask, 0, 1000);
    }
}
