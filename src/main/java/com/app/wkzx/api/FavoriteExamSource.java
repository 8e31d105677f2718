/*
 * Declares paged loading of favorite exams with an optional filter string.
 */
package com.app.wkzx.api;

import android.content.Context;

import com.app.wkzx.presenter.ExamListView;

/**
 * 作用：考试 收藏列表 数据源接口
 */

public interface FavoriteExamSource {
  void loadFavoriteExams(ExamListView examListView, final int page, String reviewId, Context context);
}
