/*
 * Contract for downloading a course file, identified by course id and an hour string.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface DownloadView extends LifecycleCallbacks {
    public void downloadCourseFile(int courseId, String Hour, Context context);
}
