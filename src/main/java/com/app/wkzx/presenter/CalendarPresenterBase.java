/*
 * Presenter contract that adds a schedule-detail load to LifecycleCallbacks; CalendarPresenter
 * implements it.
 */
package com.app.wkzx.presenter;

import android.content.Context;

public interface CalendarPresenterBase extends LifecycleCallbacks {
    void loadCalendarDetail(String scheduleID, Context context);
}
