/*
 * Contract for a chapter list that can show one chapter entry and start playing a chapter.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.bean.CourseDetailsBean;

public interface ChapterListView extends LifecycleCallbacks {
    public void showChapterDetail(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean detail);
    /**
     * The course, purchase, chapter and status values arrive as plain ints, so the caller must
     * keep them in this order.
     */
    public void playChapter(int courseId, int isBuy, int chapterId, int status, Context context);
}
