/*
 * Requests one page of papers filtered by subject, classroom and type ids, all passed as strings.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface PaperListCallback extends LifecycleCallbacks {

    void loadPapers(int page, String subjectId, String classroomId, String typeId, Context context);
}
