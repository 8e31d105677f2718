/*
 * Contract for starting a course download of a given type.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CourseDownloadView extends LifecycleCallbacks {
    public void downloadCourse(int courseId, String type, Context context);
}
