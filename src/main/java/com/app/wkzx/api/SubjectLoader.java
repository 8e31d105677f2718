/*
 * Implements SectionLoader with two independent OkGo GET requests whose Gson-parsed results go to
 * an AuditionView. The paged request also sends extend=course and calls showEmpty once the
 * requested page reaches the reported page count. Neither method reports errors to the view.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.AuditionCourseBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.AuditionView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

/**
 * Fetches the subject list, and the audition courses of a subject page by page.
 */
public class SubjectLoader implements SectionLoader {
    @Override
    public void loadSections(AuditionView view, Context context) {
        // Same subject request as SubjectListLoader; the result goes to showSubjects.
        GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/subject")
                .tag(context.getClass().getSimpleName());
        request.execute(new DataCallback(context) {
            @Override
            public void onDataSuccess(String data) {
                com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
                try {
                    SubjectBean resultsData = gsonHelper.fromJson(data, SubjectBean.class);
                    view.showSubjects(resultsData.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String error) {

            }
        });
    }

    @Override
    public void loadSectionsByPage(AuditionView view, int page, String keywords, Context context) {
        // keywords is the subject id; showEmpty follows the rows of the last page.
        OkGo.<String>get("https://api.lessons.example/mv1/class-room/audition")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id", keywords)
                .params("extend", "course")
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            // The chained builder sends page, subject_id and a fixed extend value
                            // of course; parse failures end in the empty catch below.
                            AuditionCourseBean bean = new com.google.gson.Gson().fromJson(data, AuditionCourseBean.class);
                            view.showAuditionCourses(bean.getData().getList());
                            // Because the check is >=, a page past the end, such as 6 when
                            // pageCount is 5, also calls showEmpty after showing its rows.
                            if (page >= bean.getData().getPagination().getPageCount()) {
                                view.showEmpty();
                            }
                        } catch (Exception e) {

                        }
                    }

                    // Request errors reach this empty handler, so neither rows nor showEmpty
                    // follow.
                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
