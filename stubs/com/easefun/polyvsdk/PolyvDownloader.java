// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.PolyvDownloader (polyvPlayer), which no registry
// serves: downloads one video at one bit rate over HTTP from the video service (see PolyvSDKClient)
// into the download folder, resuming a partial file with a Range request. Its listeners are called on
// the main thread: start, waiting, progress (bytes so far and in all), speed (bytes a second), success
// and failure.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderWaitingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PolyvDownloader {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final long PROGRESS_EVERY_MS = 200;

    private final String vid;
    private final int bitrate;
    /**
     * The file type is only stored here and never read, so every type downloads the same .mp4
     * file; the Polyv SDK uses it to choose between downloading the video and downloading its
     * audio.
     */
    private final int fileType;
    private volatile Context context;
    private volatile Call call;
    /** Raised by every stop: a transfer started under an older value has been stopped. */
    private volatile int generation;
    private volatile Thread worker;

    private volatile IPolyvDownloaderProgressListener2 progressListener;
    private volatile IPolyvDownloaderSpeedListener speedListener;
    private volatile IPolyvDownloaderStartListener2 startListener;
    private volatile IPolyvDownloaderWaitingListener waitingListener;

    PolyvDownloader(String vid, int bitrate, int fileType) {
        this.vid = vid;
        this.bitrate = bitrate;
        this.fileType = fileType;
    }

    public void setPolyvDownloadProressListener2(IPolyvDownloaderProgressListener2 listener) {
        this.progressListener = listener;
    }

    public void setPolyvDownloadSpeedListener(IPolyvDownloaderSpeedListener listener) {
        this.speedListener = listener;
    }

    public void setPolyvDownloadStartListener2(IPolyvDownloaderStartListener2 listener) {
        this.startListener = listener;
    }

    public void setPolyvDownloadWaitingListener(IPolyvDownloaderWaitingListener listener) {
        this.waitingListener = listener;
    }

    /** Starts the download, or queues it when MAX_RUNNING downloads already run. */
    public void start(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        if (PolyvDownloaderManager.isRunning(this) || PolyvDownloaderManager.isQueued(this)) {
            return;
        }
        if (PolyvDownloaderManager.admit(this)) {
            run();
        } else {
            MAIN.post(() -> {
                IPolyvDownloaderWaitingListener listener = waitingListener;
                if (listener != null && PolyvDownloaderManager.isQueued(this)) {
                    listener.onEnterWaiting();
                }
            });
        }
    }

    /** Pauses the download (the partial file is kept) or takes it out of the queue. */
    public void stop() {
        generation++;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
        finish();
    }

    public boolean isDownloading() {
        return PolyvDownloaderManager.isRunning(this);
    }

    /** Stops the download and deletes its finished and partial files. */
    public boolean deleteVideo() {
        stop();
        Thread running = worker;
        if (running != null && running != Thread.currentThread()) {
            try {
                running.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        File file = PolyvSDKClient.videoFile(context, vid, bitrate);
        if (file == null) {
            return false;
        }
        boolean deleted = !file.exists() || file.delete();
        File part = new File(file.getPath() + ".part");
        return (!part.exists() || part.delete()) && deleted;
    }

    private void finish() {
        PolyvDownloader next = PolyvDownloaderManager.leave(this);
        if (next != null) {
            next.run();
        }
    }

    private void run() {
        final int gen = generation;
        MAIN.post(() -> {
            IPolyvDownloaderStartListener2 listener = startListener;
            if (listener != null && gen == generation) {
                listener.onStart();
            }
        });
        Thread thread = new Thread(() -> download(gen), "polyv-download-" + vid);
        worker = thread;
        thread.start();
    }

    private void download(int gen) {
        try {
            if (vid == null || vid.trim().isEmpty()) {
                fail(PolyvDownloaderErrorReason.ErrorType.VID_IS_NULL, null);
                return;
            }
            File file = PolyvSDKClient.videoFile(context, vid, bitrate);
            File dir = file == null ? null : file.getParentFile();
            if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
                fail(PolyvDownloaderErrorReason.ErrorType.DOWNLOAD_DIR_IS_NULL, null);
                return;
            }
            if (file.isFile()) {
                long length = file.length();
                progress(length, length);
                succeed();
                return;
            }
            String url;
            try {
                url = PolyvSDKClient.videoFileUrl(vid, bitrate);
            } catch (IOException e) {
                fail(PolyvDownloaderErrorReason.ErrorType.NO_VIDEO_SERVICE, e);
                return;
            }
            File part = new File(file.getPath() + ".part");
            long have = part.isFile() ? part.length() : 0;
            Request.Builder builder = new Request.Builder().url(url).get();
            if (have > 0) {
                builder.header("Range", "bytes=" + have + "-");
            }
            call = PolyvSDKUtil.HTTP.newCall(builder.build());
            if (gen != generation) {
                return;
            }
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    fail(PolyvDownloaderErrorReason.ErrorType.HTTP_STATUS_ERROR,
                            new IOException("HTTP " + response.code() + " for " + url));
                    return;
                }
                boolean append = have > 0 && response.code() == 206;
                if (!append) {
                    have = 0;
                }
                long length = body.contentLength();
                long total = length < 0 ? -1 : have + length;
                long done = have;
                long lastProgress = 0;
                long speedStart = SystemClock.uptimeMillis();
                long speedBytes = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, append)) {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (gen != generation) {
                            return;
                        }
                        try {
                            out.write(buffer, 0, n);
                        } catch (IOException e) {
                            fail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, e);
                            return;
                        }
                        done += n;
                        speedBytes += n;
                        long now = SystemClock.uptimeMillis();
                        if (now - lastProgress >= PROGRESS_EVERY_MS) {
                            lastProgress = now;
                            progress(done, total < 0 ? done : total);
                        }
                        if (now - speedStart >= 1000) {
                            speed((int) (speedBytes * 1000 / (now - speedStart)));
                            speedStart = now;
                            speedBytes = 0;
                        }
                    }
                }
                if (gen != generation) {
                    return;
                }
                if (!part.renameTo(file)) {
                    fail(PolyvDownloaderErrorReason.ErrorType.WRITE_FILE_ERROR, new IOException("cannot finish " + file));
                    return;
                }
                progress(done, done);
                succeed();
            }
        } catch (IOException e) {
            if (gen == generation) {
                fail(PolyvDownloaderErrorReason.ErrorType.NETWORK_ERROR, e);
            }
        } finally {
            if (gen == generation) {
                call = null;
            }
            if (worker == Thread.currentThread()) {
                worker = null;
            }
        }
    }

    private void progress(long current, long total) {
        MAIN.post(() -> {
            IPolyvDownloaderProgressListener2 listener = progressListener;
            if (listener != null) {
                listener.onDownload(current, total);
            }
        });
    }

    private void speed(int bytesPerSecond) {
        MAIN.post(() -> {
            IPolyvDownloaderSpeedListener listener = speedListener;
            if (listener != null) {
                listener.onSpeed(bytesPerSecond);
            }
        });
    }

    private void succeed() {
        finish();
        MAIN.post(() -> {
            IPolyvDownloaderProgressListener2 listener = progressListener;
            if (listener != null) {
                listener.onDownloadSuccess(bitrate);
            }
        });
    }

    private void fail(PolyvDownloaderErrorReason.ErrorType type, Throwable cause) {
        finish();
        MAIN.post(() -> {
            IPolyvDownloaderProgressListener2 listener = progressListener;
            if (listener != null) {
                listener.onDownloadFail(new PolyvDownloaderErrorReason(type, cause));
            }
        });
    }
}
