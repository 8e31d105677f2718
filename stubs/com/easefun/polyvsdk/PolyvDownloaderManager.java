// Stand-in for Polyv VOD SDK's com.easefun.polyvsdk.PolyvDownloaderManager (polyvPlayer), which no
// registry serves: keeps one downloader per video, bit rate and file type, runs at most MAX_RUNNING
// downloads at a time and queues the others (they wait, then start in turn).
package com.easefun.polyvsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PolyvDownloaderManager {

    /** Downloads that run at once; later ones wait. */
    public static final int MAX_RUNNING = 2;

    private static final Map<String, PolyvDownloader> DOWNLOADERS = new LinkedHashMap<>();
    private static final List<PolyvDownloader> RUNNING = new ArrayList<>();
    private static final LinkedList<PolyvDownloader> WAITING = new LinkedList<>();

    public static String getKey(String vid, int bitrate, int fileType) {
        return vid + "_" + bitrate + "_" + fileType;
    }

    public static synchronized PolyvDownloader getPolyvDownloader(String vid, int bitrate, int fileType) {
        String key = getKey(vid, bitrate, fileType);
        PolyvDownloader downloader = DOWNLOADERS.get(key);
        if (downloader == null) {
            downloader = new PolyvDownloader(vid, bitrate, fileType);
            DOWNLOADERS.put(key, downloader);
        }
        return downloader;
    }

    /** Stops the video's downloader and forgets it; the caller may then delete its file with deleteVideo. */
    public static PolyvDownloader clearPolyvDownload(String vid, int bitrate, int fileType) {
        PolyvDownloader downloader;
        synchronized (PolyvDownloaderManager.class) {
            downloader = DOWNLOADERS.remove(getKey(vid, bitrate, fileType));
        }
        if (downloader == null) {
            return new PolyvDownloader(vid, bitrate, fileType);
        }
        downloader.stop();
        return downloader;
    }

    public static synchronized boolean isWaitingDownload(String vid, int bitrate, int fileType) {
        PolyvDownloader downloader = DOWNLOADERS.get(getKey(vid, bitrate, fileType));
        return downloader != null && WAITING.contains(downloader);
    }

    /** Starts every known downloader except those whose keys are listed. */
    public static void startUnfinished(List<String> exceptKeys, Context context) {
        List<PolyvDownloader> toStart = new ArrayList<>();
        synchronized (PolyvDownloaderManager.class) {
            for (Map.Entry<String, PolyvDownloader> entry : DOWNLOADERS.entrySet()) {
                if (exceptKeys == null || !exceptKeys.contains(entry.getKey())) {
                    toStart.add(entry.getValue());
                }
            }
        }
        for (PolyvDownloader downloader : toStart) {
            downloader.start(context);
        }
    }

    public static void stopAll() {
        List<PolyvDownloader> all;
        synchronized (PolyvDownloaderManager.class) {
            all = new ArrayList<>(DOWNLOADERS.values());
        }
        for (PolyvDownloader downloader : all) {
            downloader.stop();
        }
    }

    /** true: run now; false: queued. */
    static synchronized boolean admit(PolyvDownloader downloader) {
        if (RUNNING.contains(downloader) || WAITING.contains(downloader)) {
            return RUNNING.contains(downloader);
        }
        if (RUNNING.size() < MAX_RUNNING) {
            RUNNING.add(downloader);
            return true;
        }
        WAITING.add(downloader);
        return false;
    }

    static synchronized boolean isRunning(PolyvDownloader downloader) {
        return RUNNING.contains(downloader);
    }

    static synchronized boolean isQueued(PolyvDownloader downloader) {
        return WAITING.contains(downloader);
    }

    /** Takes the downloader out of the run and wait lists; returns the next one that may run, if any. */
    static synchronized PolyvDownloader leave(PolyvDownloader downloader) {
        RUNNING.remove(downloader);
        WAITING.remove(downloader);
        if (RUNNING.size() < MAX_RUNNING && !WAITING.isEmpty()) {
            PolyvDownloader next = WAITING.removeFirst();
            RUNNING.add(next);
            return next;
        }
        return null;
    }
}
