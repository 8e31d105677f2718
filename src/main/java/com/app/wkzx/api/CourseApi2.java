/*
 * Loads course-browsing data for a ComboPackageView: subjects, paged class rooms, year tags for a
 * subject, and paged combo packages. Each method builds an OkGo GET tagged with the caller's class
 * simple name, so OkGo can cancel one screen's requests together by that tag. The success string
 * is parsed with Gson into a bean, and the list goes to the view. The paged loads call showEmpty
 * once the requested page reaches the server's page count. When parsing fails, or when onDataError
 * runs, these methods make no view call.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.ComboPackageBean;
import com.app.wkzx.bean.CurriculumBean;
import com.app.wkzx.bean.SubjectBean;
import com.app.wkzx.bean.YearBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.ComboPackageView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

/**
 * 作用：课程 数据源实现类（使用OkGo）
 */
public class CourseApi2 implements CourseSource {
  @Override
  public void loadSubjects(ComboPackageView comboPackageView, Context context) {
    // Subjects come back in a single request with no paging parameters.
    OkGo.<String>get("https://api.courses.example/mv1/subject")
            .tag(context.getClass().getSimpleName())
            .execute(new DataCallback(context) {
              @Override
              public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                  SubjectBean subjectBean = gson.fromJson(s, SubjectBean.class);
                  comboPackageView.showSubjects(subjectBean.getData());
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
  public void loadClassRooms(final ComboPackageView comboPackageView, final int page, int classroomType, String subjectId, int year, Context context) {
    // The request is kept in a variable so the optional year parameter can be added before the
    // shared parameters.
    GetRequest<String> request = OkGo.<String>get("https://api.courses.example/mv1/class-room")
            .tag(context.getClass().getSimpleName());
    // A year of 0 means no year filter, so the year parameter is left out of the request.
    if (year != 0) {
      request.params("year", year);
    }
    request.params("page", page)
            .params("classroom_type", classroomType)
            .params("subject_id", subjectId)
            .execute(new DataCallback(context) {
              @Override
              public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                  CurriculumBean curriculumBean = gson.fromJson(s, CurriculumBean.class);
                  comboPackageView.showCurriculums(curriculumBean.getData().getList());
                  // Example: with a page count of 3, loading page 3 first shows that page's list
                  // and then calls showEmpty, while page 2 calls only showCurriculums. A missing
                  // data or pagination object throws, and the empty catch swallows it.
                  if (page >= curriculumBean.getData().getPagination().getPageCount()) {
                    comboPackageView.showEmpty();
                  }
                } catch (Exception e) {
                }
              }

              @Override
              public void onDataError(String s) {
              }
            });
  }

  @Override
  public void loadYears(final ComboPackageView comboPackageView, int levelId, Context context) {
    // The levelId argument is sent under the name subject_id.
    OkGo.<String>get("https://api.courses.example/mv1/class-room/years")
            .tag(context.getClass().getSimpleName())
            .params("subject_id", levelId)
            .execute(new DataCallback(context) {
              @Override
              public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                  YearBean yearBean = gson.fromJson(s, YearBean.class);
                  comboPackageView.showTags(yearBean.getData());
                } catch (Exception e) {
                  return;
                }
              }

              @Override
              public void onDataError(String s) {

              }
            });
  }


  public void loadComboPackages(final ComboPackageView comboPageView, final int page, int totalCount, String subjectId, int year, Context context) {
    OkGo.<String>get("https://api.courses.example/mv1/combo")
            .tag(context.getClass().getSimpleName())
            .params("page", page)
            .params("classroom_type", totalCount)
            .params("subject_id", subjectId)
            .execute(new DataCallback(context) {
              @Override
              public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                  ComboPackageBean comboPackageBean = gson.fromJson(s, ComboPackageBean.class);
                  comboPageView.showComboPackages(comboPackageBean.getData().getList());
                  // Uses the same end-of-list rule as loadClassRooms: showEmpty runs after the
                  // list is shown once page is at least the server's page count.
                  if (page >= comboPackageBean.getData().getPagination().getPageCount()) {
                    comboPageView.showEmpty();
                  }
                } catch (Exception e) {
                }
              }
              @Override
              public void onDataError(String s) {

              }
            });
  }
}
