package com.app.wkzx.utils;

import android.util.Log;

import com.lzy.okgo.model.Progress;

import java.io.File;

/**
 * Listener registered on every chapter-video download task (ChapterVideoRemote, CourseChapterApiImpl).
 * It only logs: the download screens register their own listeners to draw progress, and the file
 * path reaches the players through the download records.
 */
public class DownloadListener extends com.lzy.okserver.download.DownloadListener {

    private static final String TAG = "DownloadListener";

    public DownloadListener() {
        super(TAG);
    }

    @Override
    public void onStart(Progress progress) {
        Log.d(TAG, "start " + progress.tag);
    }

    @Override
    public void onProgress(Progress progress) {
        Log.d(TAG, "progress " + progress.tag + " " + (int) (progress.fraction * 100) + "%");
    }

    @Override
    public void onError(Progress progress) {
        Log.e(TAG, "error " + progress.tag, progress.exception);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        Log.d(TAG, "finish " + progress.tag + " -> " + file.getAbsolutePath());
    }

    @Override
    public void onRemove(Progress progress) {
        Log.d(TAG, "remove " + progress.tag);
    }
}
