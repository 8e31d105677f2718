/*
 * Presenter contract for downloads: load them by schedule and keyword, query one position's state,
 * or load the full list.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CourseDownloadPresenter extends LifecycleCallbacks {
    void loadDownloads(int position, String scheduleId, String keyword, Context context);

    void loadDownloadState(int position, Context context);

    void loadDownloadList(Context context);
}
