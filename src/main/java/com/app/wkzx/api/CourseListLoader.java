package com.app.wkzx.api;

import android.content.Context;

import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.bean.CourseListBean;
import com.app.wkzx.presenter.CourseListView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

/**
 * Class rooms of a subject and type, page by page, optionally of one year. showEmpty follows the
 * rows of the last page.
 */
public class CourseListLoader implements CourseListCallback2 {

    @Override
    public void loadCourses(final CourseListView view, final int page, int type, int subjectId, int year, Context context) {
        GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/class-room")
                .tag(context.getClass().getSimpleName());
        // A year of 0 means no year filter, so the parameter is left out.
        if (year != 0) {
            request.params("year", year);
        }
        request.params("page", page);
        request.params("classroom_type", type);
        request.params("subject_id", subjectId);
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                try {
                    CourseListBean courseListBean = new Gson().fromJson(data, CourseListBean.class);
                    view.showCourses(courseListBean.getData().getList());
                    if (page >= courseListBean.getData().getPagination().getPageCount()) {
                        view.showEmpty();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String message) {
            }
        });
    }
}
