/*
 * A paged request keyed by a subject id string, and an attach request, each with a Context.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface ScoreView extends LifecycleCallbacks {

    void loadAuditionCourses(int page, String subjectId, Context context);

    void attachView(Context context);

}
