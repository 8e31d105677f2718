// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.video.PolyvVideoView (polyvPlayer), which no registry
// serves. It decodes nothing: setVid finds the video (the downloaded file when there is one, else the
// video service's description, see PolyvSDKClient), and the view then keeps the play position on its own
// clock (SystemClock.uptimeMillis times the speed) and calls its listeners on the main thread. The length
// comes from the video's description (its duration) or, for a downloaded file, from the file's metadata;
// when neither gives one it is DEFAULT_DURATION_MS. The view shows the title and the play state as text.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.io.File;

public class PolyvVideoView extends FrameLayout {

    /** Length used when neither the description nor the file gives one: ten minutes. */
    public static final int DEFAULT_DURATION_MS = 10 * 60 * 1000;

    /** Errors given to IPolyvOnVideoPlayErrorListener2. */
    public static final int ERROR_VID_IS_NULL = 1;
    public static final int ERROR_NOT_LOCAL_VIDEO = 2;
    public static final int ERROR_LOAD_VIDEO_INFO_FAIL = 3;

    private static final long TICK_MS = 500;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TextView stateView;
    private IPolyvOnCompletionListener2 onCompletion;
    private IPolyvOnPreparedListener2 onPrepared;
    private IPolyvOnVideoPlayErrorListener2 onError;
    private String currentVid;
    private boolean local;
    private boolean prepared;
    private boolean playing;
    private int duration;
    private int anchorPosition;
    private long anchorTime;
    private float speed = 1f;
    private int loadId;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (getCurrentPosition() >= duration) {
                anchorPosition = duration;
                playing = false;
                showState();
                if (onCompletion != null) {
                    onCompletion.onCompletion();
                }
                return;
            }
            main.postDelayed(this, TICK_MS);
        }
    };

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        stateView.setGravity(Gravity.CENTER);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {
        onCompletion = listener;
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 listener) {
        onPrepared = listener;
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 listener) {
        onError = listener;
    }

    /**
     * Opens a video: its downloaded file at this bit rate (0: any) when there is one, else, unless
     * mustFromLocal, the video service's copy. The prepared listener is told when it can start.
     */
    public void setVid(String vid, int bitrate, boolean mustFromLocal) {
        stopClock();
        final int id = ++loadId;
        currentVid = vid;
        prepared = false;
        anchorPosition = 0;
        duration = 0;
        showState();
        if (vid == null || vid.trim().isEmpty()) {
            error(ERROR_VID_IS_NULL);
            return;
        }
        final Context context = getContext();
        final File file = PolyvSDKClient.findLocalVideo(context, vid, bitrate);
        if (file == null && mustFromLocal) {
            error(ERROR_NOT_LOCAL_VIDEO);
            return;
        }
        local = file != null;
        new Thread(() -> {
            int length = 0;
            boolean loaded = true;
            if (file != null) {
                length = fileDuration(file);
            }
            if (length <= 0) {
                try {
                    PolyvVideoVO vo = PolyvSDKUtil.loadVideoJSON2Video(vid);
                    length = (int) (Double.parseDouble(vo.getDuration()) * 1000);
                } catch (Exception e) {
                    loaded = file != null;
                }
            }
            final int found = length > 0 ? length : DEFAULT_DURATION_MS;
            final boolean ok = loaded;
            main.post(() -> {
                if (id != loadId) {
                    return;
                }
                if (!ok) {
                    error(ERROR_LOAD_VIDEO_INFO_FAIL);
                    return;
                }
                duration = found;
                prepared = true;
                showState();
                if (onPrepared != null) {
                    onPrepared.onPrepared();
                }
            });
        }, "polyv-video-" + vid).start();
    }

    private static int fileDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void error(int reason) {
        showState();
        if (onError != null) {
            onError.onVideoPlayError(reason);
        }
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (anchorPosition >= duration) {
            anchorPosition = 0;
        }
        anchorTime = SystemClock.uptimeMillis();
        playing = true;
        showState();
        main.removeCallbacks(tick);
        main.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        if (playing) {
            anchorPosition = getCurrentPosition();
            stopClock();
            showState();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int position) {
        int target = Math.max(0, position);
        if (duration > 0) {
            target = Math.min(target, duration);
        }
        anchorPosition = target;
        anchorTime = SystemClock.uptimeMillis();
    }

    /** Position in milliseconds. */
    public int getCurrentPosition() {
        if (!playing) {
            return anchorPosition;
        }
        long run = (long) ((SystemClock.uptimeMillis() - anchorTime) * speed);
        return (int) Math.min(duration, anchorPosition + run);
    }

    /** Length in milliseconds, 0 until prepared. */
    public int getDuration() {
        return duration;
    }

    public void setSpeed(float speed) {
        if (speed > 0) {
            anchorPosition = getCurrentPosition();
            anchorTime = SystemClock.uptimeMillis();
            this.speed = speed;
        }
    }

    public float getSpeed() {
        return speed;
    }

    public String getCurrentVid() {
        return currentVid;
    }

    /** Whether the open video plays from its downloaded file. */
    public boolean isLocalPlay() {
        return local;
    }

    public void release() {
        loadId++;
        stopClock();
        prepared = false;
        currentVid = null;
        showState();
    }

    private void stopClock() {
        playing = false;
        main.removeCallbacks(tick);
    }

    private void showState() {
        String state = currentVid == null ? "" : playing ? "▶ " : prepared ? "❚❚ " : "… ";
        stateView.setText(currentVid == null ? "" : state + currentVid);
    }
}
