// Stand-in for OkGo 3.0.4 com.lzy.okgo.model.Progress: state of one download (or file response).
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** Share done, 0..1. */
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    /** Bytes per second over the last report interval. */
    public long speed;
    public int status = NONE;
    public Serializable extra1;
    public Throwable exception;

    private transient long lastReportTime;
    private transient long lastReportSize;

    /** Adds read bytes; returns true when a report is due (at most every 100 ms; the caller reports the end itself). */
    public boolean addBytes(long count) {
        currentSize += count;
        if (totalSize > 0) fraction = Math.min(1f, (float) currentSize / totalSize);
        long now = System.currentTimeMillis();
        if (now - lastReportTime >= 100) {
            long elapsed = Math.max(1, now - lastReportTime);
            speed = lastReportTime == 0 ? 0 : (currentSize - lastReportSize) * 1000 / elapsed;
            lastReportTime = now;
            lastReportSize = currentSize;
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", status=" + status + ", fraction=" + fraction + ", filePath=" + filePath + "}";
    }
}
