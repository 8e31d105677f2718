/*
 * Requests the user's class-room list filtered by status and hands the parsed list to a
 * CurriculumListPresenterBase. It calls showEmpty once the requested page is at or past the page
 * count.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.MyCurriculumBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.CurriculumListPresenterBase;
import com.lzy.okgo.OkGo;
import com.google.gson.Gson;

public class CurriculumApi implements ExamItemCallback {
    //我的课程列表
    @Override
    public void onExamItemAction(final CurriculumListPresenterBase view, final int page, String status, Context context) {
        String url = "https://api.course.example/mv1/user/class-room";
        // The limit is fixed at 999 rows per page, whatever page number the caller passes.
        OkGo.<String>get(url).tag(context.getClass().getSimpleName())
                .params("page",page)
                .params("limit",999)
                .params("status",status)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String responseStr) {
                        Gson gson = new Gson();
                        try {
                            // If parsing fails or data, list or pagination is null, the exception
                            // is caught and neither showCurriculums nor showEmpty is called.
                            MyCurriculumBean curriculumBean = gson.fromJson(responseStr, MyCurriculumBean.class);
                            view.showCurriculums(curriculumBean.getData().getList());
                            // For example, page 1 with pageCount 1 shows the list and then calls
                            // showEmpty.
                            if(page >= curriculumBean.getData().getPagination().getPageCount()){
                                view.showEmpty();
                            }
                        } catch (Exception e){

                        }

                    }

                    @Override
                    public void onDataError(String responseStr) {

                    }
                });
    }
}
