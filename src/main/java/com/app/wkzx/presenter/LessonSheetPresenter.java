/*
 * Loads the chapters for a given id and type through CourseApi4. It hands the API the stored
 * ChapterListView2, so results go straight to that callback.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.CourseApi4;

public class LessonSheetPresenter {

    private ChapterListView2 model;
    CourseApi4 service;

    public LessonSheetPresenter(ChapterListView2 model) {

        this.model = model;
        this.service = new CourseApi4();
    }

    public void loadChapters(int id, int type, Context context) {

        service.loadChapters(model, id, type, context);
    }
}
