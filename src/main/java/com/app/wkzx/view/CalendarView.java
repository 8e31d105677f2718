/*
 * Single callback that hands calendar detail data to the implementing view.
 */
package com.app.wkzx.view;

import com.app.wkzx.bean.CalendarDetailsBean;

public interface CalendarView {
    void showCalendarDetails(CalendarDetailsBean.DataBean data);
}
