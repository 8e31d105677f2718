/*
 * Callback that hands over one calendar detail record; CalendarPresenter implements it and
 * forwards the record to its view.
 */
package com.app.wkzx.presenter;

import com.app.wkzx.bean.CalendarDetailsBean;

public interface CalendarDetailsCallback {
    void showCalendarDetail(CalendarDetailsBean.DataBean dataBean);
}
