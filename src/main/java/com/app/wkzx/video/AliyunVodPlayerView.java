package com.app.wkzx.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * The app's video player view on the Aliyun player: a picture area with a cover image and a tip
 * line, and a ControlView on top. It plays a UrlSource, follows the player's position and states,
 * switches between small and full-screen mode, and passes the player's events to the page.
 */
public class AliyunVodPlayerView extends RelativeLayout {

    /** Colour themes of the control layer. */
    public enum Theme {
        Blue, Green, Orange, Red
    }

    public interface OnControlViewHideListener {
        /** shown: whether the control bars are now showing. */
        void onControlViewHide(boolean shown);
    }

    public interface OnOrientationChangeListener {
        void orientationChange(boolean fullScreen, ScreenMode currentMode);
    }

    public interface OnPlayStateBtnClickListener {
        /** playerState: the IPlayer state before the click (IPlayer.started = 3, IPlayer.paused = 4 …). */
        void onPlayBtnClick(int playerState);
    }

    private final FrameLayout pictureLayer;
    private final ImageView coverView;
    private final TextView tipView;
    private final ControlView controlView;
    private AliPlayer player;
    private PlayerConfig playerConfig = new PlayerConfig();
    private boolean autoPlay;
    private int playerState = IPlayer.idle;
    private long duration;
    private long currentPosition;
    private ScreenMode screenMode = ScreenMode.Small;
    private int screenBrightness = -1;
    private boolean networkTip;
    private boolean touchGestures;
    private boolean doubleTapPlay;
    private boolean playingBeforeStop;
    private GestureDetector gestureDetector;

    private OnControlViewHideListener onControlViewHideListener;
    private OnOrientationChangeListener onOrientationChangeListener;
    private OnPlayStateBtnClickListener onPlayStateBtnClickListener;
    private IPlayer.OnCompletionListener onCompletionListener;
    private IPlayer.OnRenderingStartListener onFirstFrameStartListener;
    private IPlayer.OnErrorListener onErrorListener;
    private AutoPlayListener autoPlayListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        pictureLayer = new FrameLayout(context);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pictureLayer.addView(coverView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setGravity(Gravity.CENTER);
        tipView.setVisibility(GONE);
        pictureLayer.addView(tipView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(pictureLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView = new ControlView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controlView.setHost(new ControlView.Host() {
            @Override
            public void onPlayStateClick() {
                if (onPlayStateBtnClickListener != null) {
                    onPlayStateBtnClickListener.onPlayBtnClick(playerState);
                }
                if (playerState == IPlayer.started) {
                    pause();
                } else {
                    start();
                }
            }

            @Override
            public void onSeek(long position, boolean finished) {
                seekTo(position);
            }

            @Override
            public void onScreenModeClick() {
                changeScreenMode(screenMode == ScreenMode.Full ? ScreenMode.Small : ScreenMode.Full, false);
            }
        });
        controlView.setBackVisible(false);
    }

    /** Makes the player (done by the first source too, so calling it is optional). */
    public void initPlayer() {
        if (player != null) {
            return;
        }
        player = AliPlayerFactory.createAliPlayer(getContext());
        player.setConfig(playerConfig);
        player.setAutoPlay(autoPlay);
        player.setOnPreparedListener(() -> {
            duration = player.getDuration();
            controlView.setDuration(duration);
        });
        player.setOnRenderingStartListener(this::onFirstFrame);
        player.setOnInfoListener(info -> {
            if (info.getCode() == InfoCode.CurrentPosition) {
                currentPosition = info.getExtraValue();
                controlView.setPosition(currentPosition);
            } else if (info.getCode() == InfoCode.AutoPlayStart && autoPlayListener != null) {
                autoPlayListener.onAutoPlayStarted();
            }
        });
        player.setOnStateChangedListener(newState -> {
            playerState = newState;
            controlView.setPlaying(newState == IPlayer.started);
        });
        player.setOnCompletionListener(() -> {
            currentPosition = duration;
            controlView.setPosition(duration);
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        });
        player.setOnErrorListener(errorInfo -> {
            showTip(errorInfo.getMsg());
            if (onErrorListener != null) {
                onErrorListener.onError(errorInfo);
            }
        });
    }

    /** Before a network source is prepared, shows a tip when the device is not on Wi-Fi. */
    public void initNetworkTip() {
        networkTip = true;
    }

    /** A tap shows or hides the control bars. */
    public void enableTouchGestures() {
        touchGestures = true;
        ensureGestures();
    }

    /** A double tap plays or pauses. */
    public void enableDoubleTapPlay() {
        doubleTapPlay = true;
        ensureGestures();
    }

    /** Dragging the progress bar seeks as the thumb moves, not only on release. */
    public void enableQuickSeek() {
        controlView.setQuickSeek(true);
    }

    public void showControlBar() {
        setControlsShowing(true);
    }

    public void showBackButton() {
        controlView.setBackVisible(true);
    }

    public void hideBackButton() {
        controlView.setBackVisible(false);
    }

    private void ensureGestures() {
        if (gestureDetector != null) {
            return;
        }
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (touchGestures) {
                    setControlsShowing(!controlView.isShowing());
                }
                return touchGestures;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTapPlay) {
                    return false;
                }
                if (playerState == IPlayer.started) {
                    pause();
                } else {
                    start();
                }
                return true;
            }
        });
        pictureLayer.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
    }

    private void setControlsShowing(boolean showing) {
        controlView.setShowing(showing);
        if (onControlViewHideListener != null) {
            onControlViewHideListener.onControlViewHide(showing);
        }
    }

    private void showTip(String text) {
        tipView.setText(text);
        tipView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public PlayerConfig getPlayerConfig() {
        return player != null ? player.getConfig() : copy(playerConfig);
    }

    public void setPlayerConfig(PlayerConfig config) {
        playerConfig = config != null ? config : new PlayerConfig();
        if (player != null) {
            player.setConfig(playerConfig);
        }
    }

    private static PlayerConfig copy(PlayerConfig config) {
        PlayerConfig copy = new PlayerConfig();
        if (config != null) {
            copy.setCustomHeaders(config.getCustomHeaders());
        }
        return copy;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (player != null) {
            player.setAutoPlay(autoPlay);
        }
    }

    /** Opens the source (a network URL or a local file path) and prepares it; autoplay starts it. */
    public void setLocalSource(UrlSource source) {
        initPlayer();
        currentPosition = 0;
        duration = 0;
        controlView.setDuration(0);
        controlView.setPosition(0);
        showTip(null);
        String uri = source == null ? null : source.getUri();
        if (networkTip && uri != null && uri.startsWith("http") && !onWifi()) {
            showTip("当前为移动网络，播放将消耗流量");
        }
        player.setAutoPlay(autoPlay);
        player.setDataSource(source);
        player.prepare();
    }

    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps == null || !caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public void setCoverUri(String uri) {
        coverView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(uri).into(coverView);
    }

    public void setCoverResource(Drawable drawable) {
        coverView.setVisibility(VISIBLE);
        coverView.setImageDrawable(drawable);
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /** Position in milliseconds, for this player and the Polyv view that plays inside it. */
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
        }
        forEachPolyv(this, polyv -> polyv.seekTo((int) position));
    }

    /** A video's first frame, from this player or from the Polyv view that BasePlayerActivity puts inside it. */
    public void onFirstFrame() {
        coverView.setVisibility(GONE);
        if (onFirstFrameStartListener != null) {
            onFirstFrameStartListener.onRenderingStart();
        }
    }

    /** Position in milliseconds, as the player last reported it. */
    public long getCurrentPosition() {
        return currentPosition;
    }

    public void changeSpeed(PlaySpeed speed) {
        initPlayer();
        player.setSpeed(speed.getValue());
        forEachPolyv(this, polyv -> polyv.setSpeed(speed.getValue()));
    }

    /** BasePlayerActivity plays vids on a Polyv view that it puts inside this one: that player takes the speed and seeks too. */
    private static void forEachPolyv(View view, java.util.function.Consumer<PolyvVideoView> action) {
        if (view instanceof PolyvVideoView) {
            action.accept((PolyvVideoView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                forEachPolyv(((ViewGroup) view).getChildAt(i), action);
            }
        }
    }

    public float getCurrentSpeed() {
        return player == null ? PlaySpeed.One.getValue() : player.getSpeed();
    }

    /** Volume on the 0–1 scale. */
    public float getCurrentVolume() {
        return player == null ? 1f : player.getVolume();
    }

    public void setCurrentVolume(float volume) {
        initPlayer();
        player.setVolume(volume);
    }

    /** Brightness on the 0–255 scale; the page's window brightness until one is set here. */
    public int getScreenBrightness() {
        if (screenBrightness < 0 && getContext() instanceof Activity) {
            return BrightnessUtils.getBrightness((Activity) getContext());
        }
        return Math.max(screenBrightness, 0);
    }

    public void setScreenBrightness(int brightness) {
        screenBrightness = Math.max(0, Math.min(255, brightness));
    }

    public ScreenMode getScreenMode() {
        return screenMode;
    }

    /**
     * Full turns the page to landscape without system bars; Small turns it back to portrait.
     * isReverse picks the reversed landscape.
     */
    public void changeScreenMode(ScreenMode mode, boolean isReverse) {
        screenMode = mode;
        controlView.setScreenMode(mode);
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (mode == ScreenMode.Full) {
                activity.setRequestedOrientation(isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (onOrientationChangeListener != null) {
            onOrientationChangeListener.orientationChange(mode == ScreenMode.Full, mode);
        }
    }

    /** With the page: plays on if it was playing when the page stopped. */
    public void onResume() {
        if (playingBeforeStop) {
            playingBeforeStop = false;
            start();
        }
    }

    /** With the page: pauses, remembering whether it was playing. */
    public void onStop() {
        playingBeforeStop = playerState == IPlayer.started;
        pause();
    }

    /** With the page: stops and frees the player. */
    public void onDestroy() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        playerState = IPlayer.idle;
    }

    public void setOnControlViewHideCallBack(OnControlViewHideListener listener) {
        onControlViewHideListener = listener;
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        onOrientationChangeListener = listener;
    }

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener listener) {
        onPlayStateBtnClickListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        controlView.setOnShowMoreClickListener(listener);
    }

    public void setOnSelectEpisodeClickListener(ControlView.OnSelectEpisodeClickListener listener) {
        controlView.setOnSelectEpisodeClickListener(listener);
    }

    public void setOnBackClickListener(ControlView.OnBackClickListener listener) {
        controlView.setOnBackClickListener(listener);
    }

    public void setOnPlayNextClickListener(ControlView.OnPlayNextClickListener listener) {
        controlView.setOnPlayNextClickListener(listener);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        onFirstFrameStartListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnAutoPlayListener(AutoPlayListener listener) {
        autoPlayListener = listener;
    }
}
