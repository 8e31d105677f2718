/*
 * Contract for fetching chapter progress into a ChapterProgressView by chapter, course,
 * conditions, page and isVertical.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ChapterProgressView;

public interface ChapterProgressCallback {
    void showChapterProgress(ChapterProgressView view, int chapterId, int courseId, String conditions, int page, int isVertical, Context context);
}
