// Stand-in for Aliyun player SDK's com.aliyun.player.AliPlayerFactory (AliyunPlayer), which no registry
// serves. The player it makes decodes nothing: it keeps the play position on its own clock
// (SystemClock.uptimeMillis times the speed) and goes through the SDK's states and callbacks.
// prepare checks the source (an address must be given; a local file must exist and be readable) and
// takes the length from the media's own metadata (MediaMetadataRetriever, with the config's headers);
// where the metadata cannot be read (a live stream, or a host without decoders) it uses the stand-in's
// DEFAULT_DURATION_MS. Callbacks come on the main thread; the position is reported every 500 ms as
// InfoCode.CurrentPosition, and completion when the position reaches the length.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AliPlayerFactory {

    /** Length used when the source's metadata gives none: ten minutes. */
    public static final long DEFAULT_DURATION_MS = 10 * 60 * 1000L;

    private static final long TICK_MS = 500;

    /**
     * Unlike the SDK's player, which decodes and renders the media, the player returned here only
     * runs a clock through the states; the context is not used.
     */
    public static AliPlayer createAliPlayer(Context context) {
        return new ClockPlayer();
    }

    private static final class ClockPlayer implements AliPlayer {

        private final Handler main = new Handler(Looper.getMainLooper());
        private PlayerConfig config = new PlayerConfig();
        private UrlSource source;
        private int state = idle;
        private boolean autoPlay;
        private float speed = 1f;
        private float volume = 1f;
        private long duration;
        /** Position at anchorTime; while started the position runs on from there. */
        private long anchorPosition;
        private long anchorTime;
        private boolean renderedOnce;
        private int prepareId;

        private OnPreparedListener onPrepared;
        private OnCompletionListener onCompletion;
        private OnErrorListener onError;
        private OnRenderingStartListener onRenderingStart;
        private OnInfoListener onInfo;
        private OnStateChangedListener onStateChanged;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (state != started) {
                    return;
                }
                long position = position();
                info(InfoCode.CurrentPosition, position);
                if (position >= duration) {
                    anchorPosition = duration;
                    setState(completion);
                    if (onCompletion != null) {
                        onCompletion.onCompletion();
                    }
                    return;
                }
                main.postDelayed(this, TICK_MS);
            }
        };

        private long position() {
            if (state != started) {
                return anchorPosition;
            }
            // The position comes from elapsed uptime, not from decoded media: anchored at 1000 ms,
            // after 4000 ms at speed 1.5 it reads 1000 + 6000 = 7000, capped at duration.
            long run = (long) ((SystemClock.uptimeMillis() - anchorTime) * speed);
            return Math.min(duration, anchorPosition + run);
        }

        private void setState(int newState) {
            state = newState;
            if (onStateChanged != null) {
                onStateChanged.onStateChanged(newState);
            }
        }

        private void info(InfoCode code, long value) {
            if (onInfo != null) {
                InfoBean bean = new InfoBean();
                bean.setCode(code);
                bean.setExtraValue(value);
                onInfo.onInfo(bean);
            }
        }

        private void fail(ErrorCode code, String msg) {
            main.removeCallbacks(tick);
            setState(error);
            if (onError != null) {
                ErrorInfo info = new ErrorInfo();
                info.setCode(code);
                info.setMsg(msg);
                onError.onError(info);
            }
        }

        @Override
        public void setDataSource(UrlSource source) {
            main.removeCallbacks(tick);
            prepareId++;
            this.source = source;
            anchorPosition = 0;
            duration = 0;
            renderedOnce = false;
            setState(initalized);
        }

        @Override
        public void prepare() {
            if (source == null) {
                return;
            }
            final int id = ++prepareId;
            final String uri = source.getUri();
            final String[] headers = config.getCustomHeaders();
            new Thread(() -> {
                final ErrorCode problem;
                long length = 0;
                if (uri == null || uri.trim().isEmpty()) {
                    problem = ErrorCode.ERROR_DATASOURCE_EMPTY;
                } else if (isLocal(uri) && !localFile(uri).canRead()) {
                    problem = ErrorCode.ERROR_DEMUXER_OPENSTREAM;
                } else {
                    problem = null;
                    length = readDuration(uri, headers);
                }
                // The SDK's player learns the length from the stream it opens; here a length that
                // cannot be read (0, or a retriever failure) becomes ten minutes, so such a source
                // still completes after DEFAULT_DURATION_MS at speed 1.
                final long found = length > 0 ? length : DEFAULT_DURATION_MS;
                main.post(() -> {
                    if (id != prepareId) {
                        return;
                    }
                    if (problem != null) {
                        fail(problem, "cannot open " + uri);
                        return;
                    }
                    duration = found;
                    anchorPosition = Math.min(anchorPosition, duration);
                    setState(prepared);
                    if (onPrepared != null) {
                        onPrepared.onPrepared();
                    }
                    if (autoPlay && state == prepared) {
                        start();
                        info(InfoCode.AutoPlayStart, 0);
                    }
                });
            }, "aliplayer-prepare").start();
        }

        private static boolean isLocal(String uri) {
            return uri.startsWith("/") || uri.startsWith("file:");
        }

        private static File localFile(String uri) {
            return new File(uri.startsWith("file://") ? uri.substring(7) : uri.startsWith("file:") ? uri.substring(5) : uri);
        }

        private static long readDuration(String uri, String[] headers) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (isLocal(uri)) {
                    retriever.setDataSource(localFile(uri).getPath());
                } else {
                    Map<String, String> map = new HashMap<>();
                    for (String header : headers) {
                        int colon = header.indexOf(':');
                        if (colon > 0) {
                            map.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
                        }
                    }
                    retriever.setDataSource(uri, map);
                }
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return value == null ? 0 : Long.parseLong(value.trim());
            } catch (RuntimeException e) {
                return 0;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void start() {
            if (state == prepared || state == paused || state == completion) {
                if (state == completion) {
                    anchorPosition = 0;
                }
                anchorTime = SystemClock.uptimeMillis();
                setState(started);
                if (!renderedOnce) {
                    renderedOnce = true;
                    if (onRenderingStart != null) {
                        onRenderingStart.onRenderingStart();
                    }
                }
                main.removeCallbacks(tick);
                main.postDelayed(tick, TICK_MS);
            }
        }

        @Override
        public void pause() {
            if (state == started) {
                anchorPosition = position();
                main.removeCallbacks(tick);
                setState(paused);
                info(InfoCode.CurrentPosition, anchorPosition);
            }
        }

        @Override
        public void stop() {
            if (state != idle && state != stopped) {
                anchorPosition = position();
                main.removeCallbacks(tick);
                prepareId++;
                setState(stopped);
            }
        }

        @Override
        public void release() {
            main.removeCallbacks(tick);
            prepareId++;
            source = null;
            onPrepared = null;
            onCompletion = null;
            onError = null;
            onRenderingStart = null;
            onInfo = null;
            onStateChanged = null;
            state = idle;
        }

        @Override
        public void seekTo(long position) {
            long target = Math.max(0, position);
            if (duration > 0) {
                target = Math.min(target, duration);
            }
            anchorPosition = target;
            anchorTime = SystemClock.uptimeMillis();
            if (state == completion && target < duration) {
                setState(paused);
            }
            info(InfoCode.CurrentPosition, target);
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public void setSpeed(float speed) {
            if (speed <= 0) {
                return;
            }
            anchorPosition = position();
            anchorTime = SystemClock.uptimeMillis();
            this.speed = speed;
        }

        @Override
        public float getSpeed() {
            return speed;
        }

        @Override
        public void setVolume(float volume) {
            // Volume is only stored; no audio is played here, unlike in the SDK.
            this.volume = Math.max(0f, Math.min(1f, volume));
        }

        @Override
        public float getVolume() {
            return volume;
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        public boolean isAutoPlay() {
            return autoPlay;
        }

        @Override
        public PlayerConfig getConfig() {
            PlayerConfig copy = new PlayerConfig();
            copy.setCustomHeaders(config.getCustomHeaders());
            return copy;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            this.config = new PlayerConfig();
            if (config != null) {
                this.config.setCustomHeaders(config.getCustomHeaders());
            }
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            onPrepared = listener;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            onCompletion = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            onError = listener;
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
            onRenderingStart = listener;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            onInfo = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            onStateChanged = listener;
        }
    }
}
