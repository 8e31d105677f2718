/*
 * Connects a CalendarView to a CalendarApi model. loadCalendarDetail passes this presenter to the
 * model as the callback, and showCalendarDetail forwards the record to the view until onDestroy
 * clears the view.
 */
package com.app.wkzx.presenter;

import android.content.Context;

import com.app.wkzx.api.CalendarApi;
import com.app.wkzx.api.CourseSource2;
import com.app.wkzx.bean.CalendarDetailsBean;
import com.app.wkzx.view.CalendarView;

public class CalendarPresenter implements CalendarPresenterBase, CalendarDetailsCallback {
    private CalendarView view;
    private CourseSource2 model;

    public CalendarPresenter(CalendarView view) {
        this.view = view;
        model = new CalendarApi();
    }

    @Override
    public void showCalendarDetail(CalendarDetailsBean.DataBean dataBean) {
        // The view is null after onDestroy, so a detail delivered late is dropped instead of
        // reaching a torn-down view.
        if (null != view) {
            view.showCalendarDetails(dataBean);
        }
    }

    @Override
    public void loadCalendarDetail(String scheduleID, Context context) {
        model.loadCalendarDetail(this, scheduleID, context);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
