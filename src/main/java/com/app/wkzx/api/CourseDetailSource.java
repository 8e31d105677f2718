/*
 * Declares the four course-detail operations, each keyed by a course id and reporting results to a
 * LastWatchView.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.LastWatchView;

/**
 * 作用：课程详情 数据源接口
 */

public interface CourseDetailSource {
  void loadLastWatchRecord(final LastWatchView lastWatchView, int courseId, Context context);
  void loadCourseDetails(final LastWatchView lastWatchView, int courseId, Context context);
  void loadBuyStatus(final LastWatchView lastWatchView, int courseId, Context context);
  void addToCart(final LastWatchView lastWatchView, int courseId, Context context);
}
