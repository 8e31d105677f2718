/*
 * Contract for showing a course's video download of a given type and refreshing the video view.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CourseVideoView extends LifecycleCallbacks {
    public void showVideoDownload(int courseId, String type, Context context);
    public void refreshVideo(Context context);
}
