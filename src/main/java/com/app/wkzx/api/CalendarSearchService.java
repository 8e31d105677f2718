/*
 * Declares one calendar search call that reports to a CalendarSearchView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.CalendarSearchView;

public interface CalendarSearchService {
    void loadCalendarSearch(CalendarSearchView view, String data, Context context);
}
