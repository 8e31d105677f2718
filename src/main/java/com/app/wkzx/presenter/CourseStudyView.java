/*
 * Contract for marking a course as studied and refreshing the study view.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CourseStudyView extends LifecycleCallbacks {
    public void markStudied(int courseId, Context context);
    public void refreshStudy(Context context);
}
