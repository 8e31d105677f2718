/*
 * Shows a short toast saying the download task was added to the queue, using the context of the
 * given CheckDownloadActivity, whenever this Runnable is run.
 */
package com.app.wkzx.update.ui;

import android.widget.Toast;

class DownloadQueueToast implements Runnable {

    final CheckDownloadActivity activity;

    DownloadQueueToast(CheckDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.mContext, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();
    }
}
