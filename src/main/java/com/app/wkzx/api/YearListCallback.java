package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.YearListView;

/**
 * Years in which a subject has class rooms.
 */
public interface YearListCallback {
    void loadYears(YearListView view, int subjectId, Context context);
}
