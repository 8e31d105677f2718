/*
 * Loads paged teacher lists into a RankingTeacherView. loadRecord reads the new teacher list, and
 * removeRecord reads the user's favorite teachers with identical parameters and handling. Both
 * send reviewId as subject_id. Both parse the reply with Gson into RankingTeacherBean, show the
 * list, and call showEmpty once page reaches the server's page count. A parse failure makes no
 * view call.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.RankingTeacherBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.RankingTeacherView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

/**
 * 作用：讲师榜单数据源实现类
 */
public class TeacherListApi implements RecordApi {
  @Override
  public void loadRecord(final RankingTeacherView rankingTeacherView, final int page, int reviewId, Context context) {
    OkGo.<String>get("https://api.courses.example/mv1/teacher/new-list")
            .tag(context.getClass().getSimpleName())
            .params("page", page)
            .params("subject_id", reviewId)
            .execute(new DataCallback(context) {
              @Override
              public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                  RankingTeacherBean rankingTeacherBean = gson.fromJson(s, RankingTeacherBean.class);
                  rankingTeacherView.showRankingTeachers(rankingTeacherBean.getData().getList());
                  // Example: with a page count of 5, page 5 shows its teachers and then calls
                  // showEmpty, while page 4 only shows teachers.
                  if (page >= rankingTeacherBean.getData().getPagination().getPageCount()) {
                    rankingTeacherView.showEmpty();
                  }
                } catch (Exception e) {
                  return;
                }
              }

              @Override
              public void onDataError(String s) {
              }
            });
  }

  @Override
  public void removeRecord(final RankingTeacherView rankingTeacherView, final int page, int reviewId, Context context) {
    // Despite the method name, this is a GET that reads the user's favorite teachers. No parameter
    // removes anything.
    OkGo.<String>get("https://api.courses.example/mv1/user/favorite-teacher")
            .tag(context.getClass().getSimpleName())
            .params("page", page)
            .params("subject_id", reviewId)
            .execute(new DataCallback(context) {
              @Override
              public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                  RankingTeacherBean rankingTeacherBean = gson.fromJson(s, RankingTeacherBean.class);
                  rankingTeacherView.showRankingTeachers(rankingTeacherBean.getData().getList());
                  if (page >= rankingTeacherBean.getData().getPagination().getPageCount()) {
                    rankingTeacherView.showEmpty();
                  }
                } catch (Exception e) {
                  // As in loadRecord, a failed parse or missing pagination is swallowed with no
                  // view call.
                  return;
                }
              }

              @Override
              public void onDataError(String s) {
              }
            });
  }
}
