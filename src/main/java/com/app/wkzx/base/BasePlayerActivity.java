/*
 * Builds and drives a Polyv video player in code for the pages that extend this class. initPlayer
 * lays out the video view, a title line, a control bar and a hidden catalogue panel, then places
 * the whole player in the page. playVideo calls initPlayer first, resets the state for a new vid,
 * and leaves the start to the prepared listener when autoPlay is set. Play, pause, completion and
 * onPause keep the button label, FlowReporter's timer and the progressTick loop in step.
 * watchedMax, raised by each tick, limits seeking when dragging is not allowed.
 */
package com.app.wkzx.base;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wkzx.R;
import com.app.wkzx.update.entity.FlowEntity;
import com.app.wkzx.utils.FlowReporter;
import com.app.wkzx.video.AliyunVodPlayerView;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;

import java.util.Locale;

/**
 * Base of the pages that play course videos by vid on the Polyv player. The player (video, a bar
 * with play/pause, position and progress, a title line and a catalogue panel holding
 * R.id.polyv_player_play_dir_rv) is built on first use and sits in the page's AliyunVodPlayerView
 * when it has one, else at the top of the page. While a video plays, FlowReporter reports its
 * watch time under flowEntity.
 */
public abstract class BasePlayerActivity extends BaseActivity {

    /** Read by FlowReporter when it reports the watch time of the playing video. */
    public FlowEntity flowEntity;

    /**
     * Main-looper handler that runs progressTick and hideBar; onDestroy clears all of its
     * callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout playerLayout;
    private PolyvVideoView videoView;
    private TextView titleView;
    private LinearLayout controlBar;
    private TextView playButton;
    private TextView positionView;
    private TextView durationView;
    private SeekBar seekBar;
    private LinearLayout catalogLayout;
    /**
     * Set for each vid by playVideo; when it is null, nothing extra runs at the end of the video.
     */
    private IPolyvOnCompletionListener2 completionListener;
    /**
     * Read by the prepared listener: when true, playback starts as soon as the video is ready.
     */
    private boolean autoPlay;
    private boolean allowDrag = true;
    /** Furthest point reached (ms): without drag permission the bar cannot seek past it. */
    private int watchedMax;
    /**
     * False by default, so the bar stays visible until setVideoHideBar(true) is called.
     */
    private boolean videoHideBar;
    /**
     * True while the user's finger is on the seek bar, so progressTick does not move the thumb
     * under it.
     */
    private boolean tracking;
    /** Set for each new vid: its first start is its first frame, which the page's AliyunVodPlayerView reports. */
    private boolean firstFrameDue;

    /**
     * Runs every 500 ms while the video plays, recording the furthest position and updating the
     * bar. It stops rescheduling itself once the video is no longer playing, so each start must
     * post it again, as resumePlay does.
     */
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (videoView == null) {
                return;
            }
            int position = videoView.getCurrentPosition();
            // After seeking back from 90 s to 30 s, watchedMax stays at 90000 while position is
            // 30000.
            watchedMax = Math.max(watchedMax, position);
            if (!tracking) {
                seekBar.setProgress(position);
                positionView.setText(format(position));
            }
            if (videoView.isPlaying()) {
                handler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Hides the bar only if playback is still running when the delay ends, so a paused video keeps
     * its controls.
     */
    private final Runnable hideBar = () -> {
        if (controlBar != null && videoView != null && videoView.isPlaying()) {
            controlBar.setVisibility(View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Builds the player once; later calls do nothing. */
    public void initPlayer() {
        // playerLayout doubles as the built flag. The public methods that touch the views call
        // initPlayer first, or return null and zero defaults before the player exists.
        if (playerLayout != null) {
            return;
        }
        playerLayout = new FrameLayout(this);
        playerLayout.setBackgroundColor(Color.BLACK);
        videoView = new PolyvVideoView(this);
        playerLayout.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(dp(12), dp(8), dp(12), dp(8));
        playerLayout.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        controlBar = new LinearLayout(this);
        controlBar.setOrientation(LinearLayout.HORIZONTAL);
        controlBar.setGravity(Gravity.CENTER_VERTICAL);
        controlBar.setBackgroundColor(0x66000000);
        playButton = barText("▶");
        positionView = barText("00:00");
        seekBar = new SeekBar(this);
        durationView = barText("00:00");
        TextView catalogButton = barText("目录");
        controlBar.addView(playButton);
        controlBar.addView(positionView);
        controlBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        controlBar.addView(durationView);
        controlBar.addView(catalogButton);
        playerLayout.addView(controlBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        catalogLayout = new LinearLayout(this);
        catalogLayout.setOrientation(LinearLayout.VERTICAL);
        catalogLayout.setBackgroundColor(0xCC000000);
        RecyclerView catalogView = new RecyclerView(this);
        catalogView.setId(R.id.polyv_player_play_dir_rv);
        catalogLayout.addView(catalogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        catalogLayout.setVisibility(View.GONE);
        // The panel width is three fifths of the screen width at build time, so 1080 px gives 648
        // px. It is not recomputed on rotation.
        playerLayout.addView(catalogLayout, new FrameLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels * 3 / 5, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));

        playButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) {
                pausePlay();
            } else {
                resumePlay();
            }
        });
        catalogButton.setOnClickListener(v -> setCatalogVisible(catalogLayout.getVisibility() != View.VISIBLE));
        // A tap toggles the bar and restarts the hide delay. When the tap has just hidden the bar,
        // hideBar still runs later but finds nothing to hide.
        videoView.setOnClickListener(v -> {
            controlBar.setVisibility(controlBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            scheduleBarHide();
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    positionView.setText(format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // With allowDrag false, watchedMax 120000 and the thumb released at 200000, the
                // player seeks to 120000 and the thumb snaps back there. With allowDrag true, it
                // seeks to 200000.
                tracking = false;
                int target = bar.getProgress();
                if (!allowDrag && target > watchedMax) {
                    target = watchedMax;
                }
                videoView.seekTo(target);
                bar.setProgress(target);
                positionView.setText(format(target));
            }
        });
        // The duration is only known here, so the seek bar maximum and the length label are set
        // once the video is prepared.
        videoView.setOnPreparedListener(() -> {
            seekBar.setMax(videoView.getDuration());
            durationView.setText(format(videoView.getDuration()));
            if (autoPlay) {
                resumePlay();
            }
        });
        // When the video ends, the loop is stopped and the tick runs once more, so the bar shows
        // the final position before the listener hears of the end.
        videoView.setOnCompletionListener(() -> {
            playButton.setText("▶");
            FlowReporter.stopTimer();
            handler.removeCallbacks(progressTick);
            progressTick.run();
            if (completionListener != null) {
                completionListener.onCompletion();
            }
        });
        // The player's error reason replaces the title, so the failure shows on the player itself.
        videoView.setOnVideoPlayErrorListener(reason -> {
            titleView.setText("视频无法播放（" + reason + "）");
            return true;
        });
        placePlayer();
    }

    /** The page's AliyunVodPlayerView holds the player when there is one; else it goes on top of the page. */
    private void placePlayer() {
        // Searches depth-first from the content view, and the first AliyunVodPlayerView found
        // becomes the host.
        AliyunVodPlayerView host = findPlayerView(findViewById(android.R.id.content));
        if (host != null) {
            host.addView(playerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // Without a host, the player is added over the page's content, with the height that
            // playerHeight gives.
            addContentView(playerLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight()));
        }
    }

    private static AliyunVodPlayerView findPlayerView(View view) {
        if (view instanceof AliyunVodPlayerView) {
            return (AliyunVodPlayerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AliyunVodPlayerView found = findPlayerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int playerHeight() {
        // In landscape the player fills the height. In portrait it takes 9/16 of the width, so a
        // 1080 px wide screen gives 607 px after integer division.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return getResources().getDisplayMetrics().widthPixels * 9 / 16;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a player that placed itself on the page is resized; inside an AliyunVodPlayerView
        // it already fills its host.
        if (playerLayout != null && !(playerLayout.getParent() instanceof AliyunVodPlayerView)) {
            ViewGroup.LayoutParams lp = playerLayout.getLayoutParams();
            lp.height = playerHeight();
            playerLayout.setLayoutParams(lp);
        }
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(dp(8), dp(8), dp(8), dp(8));
        return view;
    }

    private int dp(int value) {
        // Converts dp to px by the display density and truncates, so 12 dp at density 2.75 gives
        // 33 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private static String format(long ms) {
        // Negative times count as 0. Minutes are not capped at 59, so 3725000 ms reads as 62:05.
        long s = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Plays a vid with no completion listener. */
    public void playVideo(String vid, boolean autoPlay, boolean mustFromLocal, String title) {
        playVideo(vid, autoPlay, mustFromLocal, title, null);
    }

    /**
     * Plays a vid: its downloaded copy when there is one (only that one when mustFromLocal), else
     * the online one. autoPlay starts it once it is ready; listener hears its end.
     */
    public void playVideo(String vid, boolean autoPlay, boolean mustFromLocal, String title,
                          IPolyvOnCompletionListener2 listener) {
        // Stops the previous video's timer and tick before the new vid replaces it, so the old
        // loop does not keep reporting.
        initPlayer();
        FlowReporter.stopTimer();
        handler.removeCallbacks(progressTick);
        this.autoPlay = autoPlay;
        this.completionListener = listener;
        // watchedMax and firstFrameDue start afresh for each vid.
        watchedMax = 0;
        firstFrameDue = true;
        titleView.setText(title);
        playButton.setText("▶");
        seekBar.setProgress(0);
        positionView.setText(format(0));
        playerLayout.setVisibility(View.VISIBLE);
        // Playback itself starts in the prepared listener, and only when autoPlay is set.
        videoView.setVid(vid, 0, mustFromLocal);
    }

    private void resumePlay() {
        // The label, timer, tick and bar hide change only when isPlaying is true right after
        // start().
        videoView.start();
        if (videoView.isPlaying()) {
            playButton.setText("❚❚");
            FlowReporter.startTimer(this, videoView.isLocalPlay());
            handler.removeCallbacks(progressTick);
            handler.post(progressTick);
            scheduleBarHide();
            // onFirstFrame reaches the host once per vid, on the first start that finds the video
            // playing.
            if (firstFrameDue && playerLayout.getParent() instanceof AliyunVodPlayerView) {
                firstFrameDue = false;
                ((AliyunVodPlayerView) playerLayout.getParent()).onFirstFrame();
            }
        }
    }

    private void pausePlay() {
        videoView.pause();
        playButton.setText("▶");
        FlowReporter.stopTimer();
        handler.removeCallbacks(progressTick);
        // One last tick after the loop is removed shows the position where playback paused.
        progressTick.run();
    }

    private void scheduleBarHide() {
        // Each call replaces any pending hide, so the three seconds count from the latest play or
        // tap.
        handler.removeCallbacks(hideBar);
        if (videoHideBar) {
            handler.postDelayed(hideBar, 3000);
        }
    }

    /** is_allow_drag of the section: "1" (or no value) lets the bar seek anywhere; otherwise only back to what was watched. */
    public void setAllowDrag(String isAllowDrag) {
        // For example, null or "1" allows free seeking, while "0" limits seeking to watchedMax.
        allowDrag = isAllowDrag == null || "1".equals(isAllowDrag);
    }

    /** The flow record that FlowReporter sends while the next videos play. */
    public void setFlowEntity(FlowEntity flowEntity) {
        this.flowEntity = flowEntity;
    }

    /** The catalogue panel over the player (it holds R.id.polyv_player_play_dir_rv). */
    public LinearLayout getCatalogLayout() {
        initPlayer();
        return catalogLayout;
    }

    public void setCatalogVisible(boolean visible) {
        initPlayer();
        catalogLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Whether the player's bar hides itself three seconds after playback starts or a tap shows it. */
    public void setVideoHideBar(boolean hide) {
        videoHideBar = hide;
        scheduleBarHide();
    }

    /** Full screen without the status bar. */
    public void hideStatusBars() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public String getCurrentVid() {
        return videoView == null ? null : videoView.getCurrentVid();
    }

    /** Play position in seconds. */
    public float getPlayPosition() {
        // Divides the position in ms by 1000, so 90500 ms gives 90.5 s. Before the player is built
        // it returns 0.
        return videoView == null ? 0f : videoView.getCurrentPosition() / 1000f;
    }

    /** Length of the video in seconds (0 until it is ready). */
    public float getPlayDuration() {
        return videoView == null ? 0f : videoView.getDuration() / 1000f;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the page pauses through pausePlay, which also stops the watch timer. Nothing
        // here resumes playback on return.
        if (videoView != null && videoView.isPlaying()) {
            pausePlay();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears both runnables before the video view is released, so neither runs against a
        // released player.
        handler.removeCallbacksAndMessages(null);
        FlowReporter.stopTimer();
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }
}
