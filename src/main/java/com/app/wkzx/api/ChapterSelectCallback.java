/*
 * Contract used with a ChapterSelectView: one method shows a single chapter list item, the other
 * loads a page from classroom, course, chapter and item ids.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.presenter.ChapterSelectView;

public interface ChapterSelectCallback {
    void showListItem(ChapterSelectView view, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean);

    void showChapterPage(ChapterSelectView view, int classroomId, int courseId, int chapterId, int itemId, Context context);
}
