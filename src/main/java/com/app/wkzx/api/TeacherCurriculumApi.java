/*
 * Loads one page of promoted class rooms for a teacher and shows them through a ComboPageView. The
 * request sends userstr as teacher_id and a fixed is_promote of 1. The reply is parsed with Gson
 * into CurriculumBean, and showEmpty is called once the last page has been shown.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.CurriculumBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ComboPageView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

/**
 * 作用：讲师下的推荐课程列表数据源实现类
 */

public class TeacherCurriculumApi implements ComboPageService {
    @Override
    public void loadComboPage(final ComboPageView combosView, final int page, int id, String userstr, Context context) {
        OkGo.<String>get("https://api.courses.example/mv1/class-room")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("teacher_id", userstr)
                .params("is_promote", 1)
                .execute(new DataCallback(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            CurriculumBean curriculumBean = gson.fromJson(s, CurriculumBean.class);
                            combosView.showCombos(curriculumBean.getData().getList());
                            // Example: with a page count of 1, page 1 shows its courses and then
                            // calls showEmpty immediately.
                            if (page >= curriculumBean.getData().getPagination().getPageCount()) {
                                combosView.showEmpty();
                            }
                        } catch (Exception e) {
                            // A parse failure, or a missing data or pagination object, is
                            // swallowed, and neither showCombos nor showEmpty is called.
                            return;
                        }
                    }

                    @Override
                    public void onDataError(String s) {
                    }
                });
    }
}
