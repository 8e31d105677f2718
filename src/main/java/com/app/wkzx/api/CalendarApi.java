/*
 * Requests calendar details for one subject id and passes the parsed data section to the view. The
 * call is asynchronous: loadCalendarDetail only builds and starts the GET. showCalendarDetail runs
 * later from the success callback, after the JSON is mapped onto CalendarDetailsBean.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.CalendarDetailsBean;
import com.app.wkzx.presenter.CalendarDetailsCallback;
import com.lzy.okgo.OkGo;
import lib.json.core.GsonHelper;

/*
 * Api请求类
 */
public class CalendarApi implements CourseSource2 {
    @Override
    public void loadCalendarDetail(CalendarDetailsCallback view, String data, Context context) {
        /**
         * 日历详情
         */
        OkGo.<String>get("https://api.lessons.example/mv1/calendar-ex")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", data)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // Inside this callback, data is the response body, since the parameter
                        // shadows the outer subject id string of the same name.
                        GsonHelper gh = new GsonHelper();
                        try {
                            CalendarDetailsBean calendarDetailsBean = gh.fromJson(data, CalendarDetailsBean.class);
                            view.showCalendarDetail(calendarDetailsBean.getData());

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }
}
