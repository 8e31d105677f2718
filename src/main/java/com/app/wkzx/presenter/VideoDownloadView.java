/*
 * Contract for downloading a course video of a given type.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface VideoDownloadView extends LifecycleCallbacks {
    public void downloadVideo(int courseId, String type, Context context);
}
