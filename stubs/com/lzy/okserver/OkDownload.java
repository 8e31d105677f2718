// Stand-in for OkServer 2.0.5 com.lzy.okserver.OkDownload: the download tasks of the process, by tag.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();
    private final Map<String, DownloadTask> taskMap = new LinkedHashMap<>();
    private final String folder = new File(Environment.getExternalStorageDirectory(), "download").getAbsolutePath();

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task for tag, made for this request if there is none yet. */
    @SuppressWarnings("rawtypes")
    public static DownloadTask request(String tag, Request<java.io.File, ? extends Request> request) {
        synchronized (INSTANCE.taskMap) {
            DownloadTask task = INSTANCE.taskMap.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, request, INSTANCE.folder);
                INSTANCE.taskMap.put(tag, task);
            }
            return task;
        }
    }

    /** Tasks for stored records, reusing the task already held for a tag. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> tasks = new ArrayList<>();
        synchronized (INSTANCE.taskMap) {
            for (Progress p : progressList) {
                DownloadTask task = INSTANCE.taskMap.get(p.tag);
                if (task == null) {
                    task = new DownloadTask(p);
                    INSTANCE.taskMap.put(p.tag, task);
                }
                tasks.add(task);
            }
        }
        return tasks;
    }

    /**
     * This stub returns a copy, so changing the result leaves the held tasks alone, whereas
     * OkDownload's getTaskMap hands out its live map.
     */
    public Map<String, DownloadTask> getTaskMap() {
        synchronized (taskMap) {
            return new LinkedHashMap<>(taskMap);
        }
    }

    public void pauseAll() {
        for (DownloadTask task : getTaskMap().values()) task.pause();
    }
}
