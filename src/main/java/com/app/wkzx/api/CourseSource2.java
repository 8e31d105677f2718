/*
 * Declares one call that loads calendar details for a schedule id into a CalendarDetailsCallback.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.CalendarDetailsCallback;

public interface CourseSource2 {

    void loadCalendarDetail(CalendarDetailsCallback view, String scheduleId, Context context);
}
