// Stand-in for OkServer 2.0.5 com.lzy.okserver.download.DownloadTask: downloads one url into
// folder/fileName on a background thread, resuming a partial file, and reports to its listeners on the
// main thread; its Progress is kept in DownloadManager.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("rawtypes")
public class DownloadTask implements Runnable {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "OkDownload");
        t.setDaemon(true);
        return t;
    });

    public Progress progress;
    private final Request<File, ? extends Request> request;
    private final Map<String, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean pauseRequested;

    public DownloadTask(String tag, Request<File, ? extends Request> request, String folder) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.folder = folder;
        progress.status = Progress.NONE;
    }

    /** A task for a stored record. */
    public DownloadTask(Progress progress) {
        this.progress = progress;
        // This stub rebuilds a plain GET from the stored url, so a restored task loses the first
        // request's headers, params and method, whereas OkServer keeps the request itself in the
        // Progress record.
        this.request = OkGo.<File>get(progress.url);
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(String.valueOf(listener.tag), listener);
            }
        }
        return this;
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /**
     * Here start needs no earlier save() because it saves the record itself, whereas OkServer's
     * start throws an IllegalStateException when the task was not saved first.
     */
    public synchronized void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) return;
        if (progress.status == Progress.FINISH && progress.filePath != null && new File(progress.filePath).exists()) {
            post(l -> l.onFinish(new File(progress.filePath), progress));
            return;
        }
        pauseRequested = false;
        progress.status = Progress.WAITING;
        progress.exception = null;
        save();
        post(l -> l.onStart(progress));
        EXECUTOR.execute(this);
    }

    public void pause() {
        pauseRequested = true;
        synchronized (this) {
            if (progress.status == Progress.WAITING || progress.status == Progress.NONE) {
                progress.status = Progress.PAUSE;
                save();
                post(l -> l.onProgress(progress));
            }
        }
    }

    @Override
    public void run() {
        synchronized (this) {
            if (pauseRequested || progress.status != Progress.WAITING) return;
            progress.status = Progress.LOADING;
        }
        Response raw = null;
        try {
            File dir = new File(progress.folder);
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            // This stub takes the name only from the url's last path segment, whereas OkServer
            // first reads the response's Content-Disposition header and falls back to the url.
            if (progress.fileName == null) {
                List<String> segments = OkGo.resolveUrl(progress.url).pathSegments();
                progress.fileName = segments.get(segments.size() - 1);
            }
            File file = new File(dir, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            long done = file.exists() ? file.length() : 0;
            request.getHeaders().remove("Range");
            if (done > 0) request.headers("Range", "bytes=" + done + "-");
            raw = request.getRawCall().execute();
            if (!raw.isSuccessful()) throw new IOException("HTTP " + raw.code() + " " + raw.message());
            ResponseBody body = raw.body();
            if (body == null) throw new IOException("empty body");
            boolean append = done > 0 && raw.code() == 206;
            progress.currentSize = append ? done : 0;
            progress.totalSize = body.contentLength() < 0 ? -1 : progress.currentSize + body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (pauseRequested) {
                        progress.status = Progress.PAUSE;
                        save();
                        post(l -> l.onProgress(progress));
                        return;
                    }
                    out.write(buf, 0, n);
                    if (progress.addBytes(n)) post(l -> l.onProgress(progress));
                }
            }
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
            save();
            post(l -> l.onProgress(progress));
            post(l -> l.onFinish(file, progress));
        } catch (Throwable e) {
            progress.status = Progress.ERROR;
            progress.exception = e;
            save();
            post(l -> l.onError(progress));
        } finally {
            if (raw != null) raw.close();
        }
    }

    private interface Event {
        void fire(DownloadListener listener);
    }

    private void post(Event event) {
        main.post(() -> {
            List<DownloadListener> current;
            synchronized (listeners) {
                current = new ArrayList<>(listeners.values());
            }
            for (DownloadListener l : current) event.fire(l);
        });
    }
}
