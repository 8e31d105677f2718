/*
 * Loads what a course detail screen needs for one classroom id and reports each result to a
 * LastWatchView: the last watch record, the full or partial course details, and the buy status. It
 * also adds the course to the cart. Each call is an independent OkGo request tagged with the
 * caller's class simple name. Order and timing of the view callbacks depend only on which reply
 * arrives first.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.bean.BuyStatusBean;
import com.app.wkzx.bean.CourseDetailsBean;
import com.app.wkzx.bean.LastWatchVideoBean;
import com.app.wkzx.bean.PartCourseDetailsBean;
import com.app.onlinecourse.callback.DataCallback;
import com.app.wkzx.presenter.LastWatchView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作用：课程详情 数据源实现类
 */

public class CourseDetailApi implements CourseDetailSource {
  @Override
  public void loadLastWatchRecord(final LastWatchView lastWatchView, int courseId, Context context) {
    // The courseId argument is sent as classroom_id.
    OkGo.<String>get("https://api.courses.example/mv1/class-room/last-record")
            .tag(context.getClass().getSimpleName())
            .params("classroom_id", courseId)
            .execute(new DataCallback(context) {
              @Override
              public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                  LastWatchVideoBean lastWatchVideoBean = gson.fromJson(s, LastWatchVideoBean.class);
                  lastWatchView.showLastWatch(lastWatchVideoBean.getData());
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
  public void loadCourseDetails(final LastWatchView lastWatchView, int courseId, Context context) {
    OkGo.<String>get("https://api.courses.example/mv1/class-room/view")
            .tag(context.getClass().getSimpleName())
            .params("id", courseId)
            .execute(new DataCallback(context) {
              @Override
              public void onDataSuccess(String s) {
                Gson gson = new Gson();

                try {
                  // The reply is first read with org.json only to inspect data.course. Gson then
                  // parses the same full string s into whichever bean fits.
                  JSONObject jsonObject = new JSONObject(s);
                  // getString throws JSONException when data or course is missing. The reply then
                  // goes to the catch below, and no view method is called.
                  JSONObject jsonObject2 = new JSONObject(jsonObject.getString("data"));
                  JSONArray jsonArray = new JSONArray(jsonObject2.getString("course"));
                  // 没有章节时按部分课程详情解析
                  if (jsonArray.length() == 0) {
                    PartCourseDetailsBean partCourseDetailsBean = gson.fromJson(s, PartCourseDetailsBean.class);
                    lastWatchView.showPartCourse(partCourseDetailsBean.getData());
                  } else {
                    // A non-empty course array selects the full CourseDetailsBean and
                    // showCourseDetail.
                    CourseDetailsBean courseDetailsBean = gson.fromJson(s, CourseDetailsBean.class);
                    lastWatchView.showCourseDetail(courseDetailsBean.getData());
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onDataError(String s) {
              }
            });
  }

  @Override
  public void loadBuyStatus(final LastWatchView lastWatchView, int courseId, Context context) {
    OkGo.<String>get("https://api.courses.example/mv1/class-room/buy-status")
            .tag(context.getClass().getSimpleName())
            .params("classroom_id", courseId)
            .execute(new DataCallback(context) {
              @Override
              public void onDataSuccess(String s) {
                Gson gson = new Gson();

                try {
                  BuyStatusBean buyStatusBean = gson.fromJson(s, BuyStatusBean.class);
                  // The buy_status value inside data is passed directly to showCount.
                  lastWatchView.showCount(buyStatusBean.getData().getBuy_status());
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
  public void addToCart(final LastWatchView lastWatchView, int courseId, Context context) {
    // A POST rather than a GET. The courseId argument is sent as classroom_id.
    OkGo.<String>post("https://api.courses.example/mv1/cart/add-cart")
            .tag(context.getClass().getSimpleName())
            .params("classroom_id", courseId)
            .execute(new DataCallback(context) {
              @Override
              public void onDataSuccess(String s) {
                // The reply body is not read: any reply that reaches onDataSuccess calls
                // showEmpty.
                lastWatchView.showEmpty();
              }

              @Override
              public void onDataError(String s) {
              }
            });
  }
}
