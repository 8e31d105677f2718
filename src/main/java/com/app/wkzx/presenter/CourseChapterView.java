/*
 * Contract for a chapter screen that shows one chapter and opens one using its media type and a
 * saved position time.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.CourseDetailsBean;

public interface CourseChapterView extends LifecycleCallbacks {
    public void showChapter(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean chapter);
    public void openChapter(int id, int mediaType, int followUp, int positionTime, Context context);
}
